package com.fb.keeper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.shared.base.util.prefs.store.Preferences;

import com.fb.keeper.ui.OnBoardingActivity;
import com.fb.keeper.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Where the splash screen sends a user, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() {
        TestSupport.startBackend();
    }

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
        Preferences.putFlag("onbaording", false);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }
}
