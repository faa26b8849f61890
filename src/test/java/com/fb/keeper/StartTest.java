/*
 * Builds SplashActivity with different stored preferences and backend settings, then checks which
 * screen it starts. The backend is started once for the class. Its static SETTINGS array outlives
 * each test, so the update test restores the row it edits.
 */
package com.fb.keeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.app.Dialog;

import app.shared.base.util.prefs.store.Preferences;

import backend.KeeperBackend;

import com.google.gson.JsonObject;

import com.fb.keeper.ui.OnBoardingActivity;
import com.fb.keeper.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Where the splash screen sends a user, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() {
        TestSupport.startBackend();
    }

    /**
     * The one-element array lets the lambda keep the intent it takes off the queue; polling stops
     * at the first started activity.
     */
    private static String routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void freshInstallShowsOnboarding() {
        assertEquals(OnBoardingActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void onboardedAndLoggedOutGoesToLogin() {
        // This is the same flag that signIn sets to false, set here without the login flag.
        Preferences.putFlag("onbaording", false);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void loggedInGoesToMain() {
        // signIn sets both login and onbaording, so the splash is expected to skip onboarding and
        // the login screen.
        TestSupport.signIn("start@keeper.test", "secret123");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void newerRequiredVersionBlocksWithUpdateDialog() {
        // The first and only settings row is the version row. A value of 9 with flag true is
        // expected to make the splash show a dialog and start nothing.
        JsonObject version = KeeperBackend.SETTINGS.get(0).getAsJsonObject();
        version.addProperty("value", "9");
        version.addProperty("flag", true);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            version.addProperty("value", "8");
            version.addProperty("flag", false);
        }
    }
}
