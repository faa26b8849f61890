/*
 * Drives the login, Google and Facebook login, forgot-password, deactivated-account and signup
 * screens as real activities under Robolectric, against the in-memory backend. A test types into
 * the views and clicks, then calls waitFor. waitFor idles the main looper and polls for up to 5 s
 * until the expected toast, dialog, field error or started activity appears. Each outcome is
 * judged by the next started activity and by the session fields left in Preferences. The backend
 * keeps its accounts for the whole JVM, so each test uses its own e-mail.
 */
package com.fb.keeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.card.repository.AccountRepository;
import app.databinding.ActivitySignupBinding;
import app.shared.base.util.prefs.store.Preferences;
import backend.KeeperBackend;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.fb.keeper.ui.account.ChangePasswordActivity;
import com.fb.keeper.ui.login.LoginActivity;
import com.fb.keeper.ui.register.SignupActivity;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SigninTest {
    /**
     * This runs before every test, but startBackend starts a server only while keeper.api.url is
     * unset. All tests therefore share one backend and its accounts.
     */
    @Before
    public void backend() {
        TestSupport.startBackend();
    }

    /**
     * Polls with peek, which leaves the intent queued, until the next started activity is target.
     * getNextStartedActivity then removes that intent and returns it, so a later wait on the same
     * activity sees the following start. Callers can also reuse the returned intent's extras.
     */
    private static Intent waitForStart(Activity activity, Class<?> target) {
        TestSupport.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(target.getName());
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume. The helper waits for the form
     * to enable submit, then clicks it and returns without waiting for the outcome.
     */
    private static LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.emailInput.setText(email);
        activity.binding.passwordInput.setText(password);
        TestSupport.waitFor(() -> activity.binding.submitButton.isEnabled());
        activity.binding.submitButton.performClick();
        return activity;
    }

    /**
     * Clears only the login flag; the token, userId and other fields that signIn wrote stay in
     * Preferences.
     */
    private static void logOut() {
        Preferences.putFlag("login", false);
    }

    @Test
    public void emailLoginOpensMainAndSavesSession() {
        String userId = TestSupport.signIn("ann@keeper.test", "secret12");
        logOut();
        LoginActivity activity = login("ann@keeper.test", "secret12");
        waitForStart(activity, MainActivity.class);
        assertTrue(Preferences.readFlag("login", false));
        // signIn registered the user with name email.split("@")[0], which is ann here, so the
        // login is expected to store the same id and that name.
        assertEquals(userId, Preferences.getPreference("userId", ""));
        assertEquals("ann", Preferences.getPreference("name", ""));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndShortPasswordIsRejected() {
        TestSupport.signIn("bob@keeper.test", "secret12");
        logOut();
        LoginActivity activity = login("bob@keeper.test", "wrong-pass");
        TestSupport.waitFor(() -> "Identifier or password invalid.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(Preferences.readFlag("login", false));
        // abc is too short for the form, so validation is expected to set an error and disable
        // submit even without a click.
        activity.binding.passwordInput.setText("abc");
        TestSupport.waitFor(() -> activity.binding.passwordLayout.getError() != null);
        assertFalse(activity.binding.submitButton.isEnabled());
    }

    @Test
    public void googleLoginOpensMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.googleLogin.performClick();
        waitForStart(activity, MainActivity.class);
        assertEquals("google-user@google.local", Preferences.getPreference("email", ""));
    }

    @Test
    public void facebookLoginOpensMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.fbLogin.performClick();
        waitForStart(activity, MainActivity.class);
        // Same rule as the Google test, with the facebook suffix.
        assertEquals("facebook-user@facebook.local", Preferences.getPreference("email", ""));
    }

    @Test
    public void deactivatedAccountIsActivatedFromTheDialog() throws Exception {
        TestSupport.signIn("cid@keeper.test", "secret12");
        // This runs right after signIn for cid. The login below is then expected to stop at a
        // MaterialDialog and start nothing until the dialog's positive button is clicked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AccountRepository.INSTANCE.changeAccount(false, c));
        logOut();
        LoginActivity activity = login("cid@keeper.test", "secret12");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // The positive button is expected to reactivate the account, continue to main and set the
        // login flag.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        waitForStart(activity, MainActivity.class);
        assertTrue(Preferences.readFlag("login", false));
    }

    @Test
    public void forgotPasswordCodeResetsThePassword() {
        TestSupport.signIn("fay@keeper.test", "secret12");
        logOut();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.emailInput.setText("fay@keeper.test");
        activity.binding.forgotPassword.performClick();
        // The intent returned by waitForStart, with any extras LoginActivity put on it, builds the
        // reset screen as the app would have started it.
        ChangePasswordActivity reset = Robolectric.buildActivity(ChangePasswordActivity.class,
                waitForStart(activity, ChangePasswordActivity.class)).setup().get();
        ((TextView) reset.findViewById(R.id.code)).setText(KeeperBackend.lastResetCode);
        ((TextView) reset.findViewById(R.id.password)).setText("newpass123");
        ((TextView) reset.findViewById(R.id.cnfPassword)).setText("newpass123");
        // The code typed above is the one the backend last issued, for fay. The backend accepts
        // the reset only when the password and confirmation match, and it removes the code once
        // used.
        reset.findViewById(R.id.changePasswordButton).performClick();
        TestSupport.waitFor(reset::isFinishing);
        // Logging in with the new password shows the backend stored it.
        waitForStart(login("fay@keeper.test", "newpass123"), MainActivity.class);
    }

    private static SignupActivity signup(String email, String password, String confirm) {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.name)).setText("Dana");
        ((TextView) activity.findViewById(R.id.email)).setText(email);
        ((TextView) activity.findViewById(R.id.phone)).setText("5550123");
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        ((TextView) activity.findViewById(R.id.cnfPassword)).setText(confirm);
        return activity;
    }

    @Test
    public void signupOpensMainAndTakenEmailShowsServerMessage() {
        SignupActivity activity = signup("dana@keeper.test", "secret123", "secret123");
        ActivitySignupBinding binding = activity.binding;
        TestSupport.waitFor(() -> binding.submitButton.isEnabled());
        binding.submitButton.performClick();
        waitForStart(activity, MainActivity.class);
        assertEquals("dana@keeper.test", Preferences.getPreference("email", ""));

        SignupActivity again = signup("dana@keeper.test", "secret123", "secret123");
        TestSupport.waitFor(() -> again.binding.submitButton.isEnabled());
        again.binding.submitButton.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // md_text_message is the MaterialDialogs view that holds the dialog's message, here the
        // backend's 400 text for a taken e-mail.
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        assertEquals("Email is already taken.", message.getText().toString());
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    @Test
    public void mismatchedConfirmPasswordBlocksSignup() {
        SignupActivity activity = signup("eve@keeper.test", "secret123", "secret124");
        // A single idle of the main looper runs pending work before the checks, without waitFor's
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Confirm passwords and password do not match",
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.cnfPasswordLayout)).getError()));
        assertFalse(activity.binding.submitButton.isEnabled());
    }
}
