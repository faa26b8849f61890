package com.fb.keeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.checkbox.DialogCheckboxExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.chaos.view.PinView;
import com.fb.keeper.ui.PinActivity;
import com.fb.keeper.ui.account.AccountActivity;
import com.fb.keeper.ui.account.ChangePasswordActivity;
import com.fb.keeper.ui.account.HelpActivity;
import com.fb.keeper.ui.login.LoginActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.keeper.core.util.Encryptor;
import app.shared.base.util.prefs.store.Preferences;

/** Account settings and the app lock, driven through the screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private String userId;

    @Before
    public void signIn() {
        TestSupport.startBackend();
        userId = TestSupport.signIn("account" + System.nanoTime() + "@example.com", "password1");
    }

    private static AccountActivity account() {
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MaterialDialog click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(MaterialDialog dialog) {
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    private static Intent next(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void enterPin(PinActivity activity, String pin) {
        PinView pinView = activity.findViewById(R.id.pinView);
        pinView.setText(pin);
        pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void biometrics(boolean available) {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(available);
    }

    @Test
    public void mismatchedPinConfirmationAsksForConfirmationAgain() {
        PinActivity activity = start(PinActivity.class, new Intent(RuntimeEnvironment.getApplication(), PinActivity.class).putExtra("LOCK_MODE", 1));
        enterPin(activity, "1234");
        enterPin(activity, "5678");
        assertEquals("Confirm Unlock Pin", ((TextView) activity.findViewById(R.id.titleEt)).getText().toString());
        assertFalse(Preferences.readFlag("LOCK_APP", false));
        assertEquals("na", Preferences.getPreference("pin", "na"));
        enterPin(activity, "5678");
        assertTrue(Preferences.readFlag("LOCK_APP", false));
    }

    private PinActivity lockedStart() {
        biometrics(false);
        Preferences.putPreference("pin", new Encryptor(userId).encrypt("1357"));
        Preferences.putFlag("LOCK_APP", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        return start(PinActivity.class, next(splash, PinActivity.class));
    }

    @Test
    public void lockedStartOpensTheMainScreenWithTheRightPin() {
        PinActivity activity = lockedStart();
        enterPin(activity, "1357");
        next(activity, MainActivity.class);
    }

    @Test
    public void lockedStartRejectsAWrongPin() {
        PinActivity activity = lockedStart();
        enterPin(activity, "1358");
        assertEquals("You have entered a wrong pin!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lockedStartWithBiometricsShowsThePrompt() {
        biometrics(true);
        Preferences.putFlag("LOCK_APP", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(() -> !splash.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
