/*
 * Robolectric tests that drive the account, PIN, splash and help screens through clicks, typed
 * keys and dialogs, then check stored preferences, toasts and started activities. Before each test
 * a backend is started and a new user signs in under a unique email. That user's id keys the
 * Encryptor used to check stored PINs. Helpers build activities, click a view and return the
 * dialog it opened, press a dialog's positive button, and take the next started intent while
 * asserting its target class.
 */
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
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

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
import org.robolectric.fakes.RoboMenu;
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
        // Screens open in touch mode, as on a touchscreen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        TestSupport.startBackend();
        // System.nanoTime makes the email unique per test, so each test starts with a fresh
        // account; userId is kept to build the Encryptor that checks stored PINs.
        userId = TestSupport.signIn("account" + System.nanoTime() + "@example.com", "password1");
    }

    private static AccountActivity account() {
        // setup() takes the activity through create, start and resume with a default intent.
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Builds the activity from an intent captured from a previous screen, so any extras set
        // there reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MaterialDialog click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Assumes the click opened a MaterialDialog as the most recent dialog; any other dialog
        // type fails the cast.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(MaterialDialog dialog) {
        // Finds the dialog's positive button and clicks it, running its callback as a user tap
        // would.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    private static Intent next(Activity activity, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the next
        // intent, or null if there is none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // As a touch user (touch mode is on from signIn): a tap on the field, then the keyboard's
    // digits and Enter, which reach the field only when the tap has focused it.
    private static void enterPin(PinActivity activity, String pin) {
        PinView pinView = activity.findViewById(R.id.pinView);
        long now = SystemClock.uptimeMillis();
        pinView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pinView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Each character of pin plus a newline becomes key down and up events from the virtual
        // keyboard map, the newline being Enter; the activity routes them to the focused view.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents((pin + "\n").toCharArray())) {
            activity.dispatchKeyEvent(key);
        }
    }

    private static void biometrics(boolean available) {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(available);
    }

    @Test
    public void avatarPickIsSavedAndShownInTheHeaderAndTheMainMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reaches the account screen from the main menu, so main can later be checked for the new
        // icon.
        shadowOf(main).clickMenuItem(R.id.action_account);
        AccountActivity activity = start(AccountActivity.class, next(main, AccountActivity.class));
        activity.findViewById(R.id.action_edit).performClick();
        // Picking avatar8 must store and show R.mipmap.avatar_animal2.
        activity.avatarDialog.findViewById(R.id.avatar8).performClick();
        // Waits for pending data bindings so the header image reflects the pick before it is
        // checked.
        TestSupport.waitFor(() -> !activity.binding.hasPendingBindings());
        assertEquals(R.mipmap.avatar_animal2, Preferences.preferences().getInt("profile_image", -1));
        assertEquals(R.mipmap.avatar_animal2, shadowOf(activity.binding.profileImage.getDrawable()).getCreatedFromResId());
        assertFalse(activity.avatarDialog.isShowing());
        // A fresh RoboMenu goes through both create and prepare, so the icon is read from the
        // saved preference.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        assertEquals(R.mipmap.avatar_animal2, shadowOf(menu.findItem(R.id.action_account).getIcon()).getCreatedFromResId());
    }

    @Test
    public void notificationChoiceIsSavedOnOk() {
        MaterialDialog dialog = click(account(), R.id.notifications);
        CheckBox prompt = DialogCheckboxExtKt.getCheckBoxPrompt(dialog);
        // The prompt starts unchecked for a new user; the flag is written only after OK and
        // asynchronously, hence the wait.
        assertFalse(prompt.isChecked());
        prompt.setChecked(true);
        ok(dialog);
        TestSupport.waitFor(() -> Preferences.readFlag("user_notification", false));
        assertEquals("Notifications turned on successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileNumberIsPrefilledAndChanged() {
        // Seeded before the account screen is built, so the dialog can prefill the field.
        Preferences.putPreference("mobile", "5550100");
        MaterialDialog dialog = click(account(), R.id.changeMobile);
        EditText input = DialogInputExtKt.getInputField(dialog);
        assertEquals("5550100", input.getText().toString());
        input.setText("5550199");
        ok(dialog);
        TestSupport.waitFor(() -> Preferences.getPreference("mobile", "").equals("5550199"));
    }

    @Test
    public void passwordChangeLogsOutAndTheNewPasswordSignsIn() throws Exception {
        AccountActivity account = account();
        account.findViewById(R.id.changePassword).performClick();
        ChangePasswordActivity activity = start(ChangePasswordActivity.class, next(account, ChangePasswordActivity.class));
        String email = Preferences.getPreference("email", "");
        ((EditText) activity.findViewById(R.id.password)).setText("newpass123");
        ((EditText) activity.findViewById(R.id.cnfPassword)).setText("newpass12");
        activity.findViewById(R.id.changePasswordButton).performClick();
        // A mismatched confirmation fails locally with this error on the confirm field and leaves
        // the screen open.
        assertEquals("Confirm passwords and password do not match", String.valueOf(((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.cnfpasswordLayout)).getError()));
        ((EditText) activity.findViewById(R.id.cnfPassword)).setText("newpass123");
        activity.findViewById(R.id.changePasswordButton).performClick();
        // Waits for the change to complete; the screen then finishes and starts the login screen.
        TestSupport.waitFor(activity::isFinishing);
        next(activity, LoginActivity.class);
        // readFlag defaults to true here, so a missing flag cannot pass as signed out.
        assertFalse(Preferences.readFlag("login", true));
        assertEquals(200, login(email, "newpass123"));
    }

    private static int login(String email, String password) throws Exception {
        // The base URL comes from the keeper.api.url system property; getResponseCode also returns
        // error statuses, so a rejected password shows up as a number other than 200, not as an
        // exception.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("keeper.api.url") + "auth/local").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"identifier\":\"" + email + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    @Test
    public void autofillRowOpensTheSystemChooser() {
        AccountActivity activity = account();
        activity.findViewById(R.id.enableAutoFillService).performClick();
        assertEquals("android.settings.REQUEST_SET_AUTOFILL_SERVICE", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void lockWithoutBiometricsCreatesAnEncryptedPin() {
        // Without biometrics the label offers the PIN lock, and the row opens PinActivity.
        biometrics(false);
        AccountActivity account = account();
        assertEquals("Enable App Lock", ((TextView) account.findViewById(R.id.lock_label)).getText().toString());
        account.findViewById(R.id.lockApp).performClick();
        PinActivity activity = start(PinActivity.class, next(account, PinActivity.class));
        // The first entry sets the PIN and the second confirms it; only then is the lock turned
        // on.
        enterPin(activity, "2468");
        enterPin(activity, "2468");
        assertTrue(Preferences.readFlag("LOCK_APP", false));
        String stored = Preferences.getPreference("pin", "na");
        // The stored value is not the plain PIN, but it decrypts to the PIN with this user's key.
        assertNotEquals("2468", stored);
        assertEquals("2468", new Encryptor(userId).decrypt(stored));
        // The PIN screen finishes itself once the lock is saved.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mismatchedPinConfirmationAsksForConfirmationAgain() {
        PinActivity activity = start(PinActivity.class, new Intent(RuntimeEnvironment.getApplication(), PinActivity.class).putExtra("LOCK_MODE", 1));
        enterPin(activity, "1234");
        // A mismatch keeps the confirm title and writes neither the flag nor a PIN; "na" is the
        // default returned for a missing PIN.
        enterPin(activity, "5678");
        assertEquals("Confirm Unlock Pin", ((TextView) activity.findViewById(R.id.titleEt)).getText().toString());
        assertFalse(Preferences.readFlag("LOCK_APP", false));
        assertEquals("na", Preferences.getPreference("pin", "na"));
        // A single further 5678 then turns the lock on.
        enterPin(activity, "5678");
        assertTrue(Preferences.readFlag("LOCK_APP", false));
    }

    @Test
    public void lockWithBiometricsIsEnabledAndDisabledThroughTheDialogs() {
        biometrics(true);
        AccountActivity activity = account();
        assertEquals("Enable Biometric Lock", ((TextView) activity.findViewById(R.id.lock_label)).getText().toString());
        // With biometrics the row opens a dialog instead of PinActivity, and each OK toggles the
        // lock.
        ok(click(activity, R.id.lockApp));
        assertTrue(Preferences.readFlag("LOCK_APP", false));
        ok(click(activity, R.id.lockApp));
        assertFalse(Preferences.readFlag("LOCK_APP", true));
        assertEquals("Lock disabled successfully!", ShadowToast.getTextOfLatestToast());
    }

    private PinActivity lockedStart() {
        biometrics(false);
        // Seeds an encrypted PIN and the lock flag as if the lock were already set, then lets the
        // splash choose the next screen.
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
        // The right PIN leads to MainActivity.
        next(activity, MainActivity.class);
    }

    @Test
    public void lockedStartRejectsAWrongPin() {
        PinActivity activity = lockedStart();
        enterPin(activity, "1358");
        assertEquals("You have entered a wrong pin!", ShadowToast.getTextOfLatestToast());
        // A wrong PIN shows the toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lockedStartWithBiometricsShowsThePrompt() {
        biometrics(true);
        Preferences.putFlag("LOCK_APP", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash holds a fragment; no activity may have been started by then.
        TestSupport.waitFor(() -> !splash.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void helpListsTheBackendQuestions() {
        AccountActivity account = account();
        account.findViewById(R.id.help).performClick();
        HelpActivity activity = start(HelpActivity.class, next(account, HelpActivity.class));
        // First waits for data in the adapter, then for rows to be laid out, before row 0 is read.
        TestSupport.waitFor(() -> activity.adapter.getItemCount() > 0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals(activity.adapter.questions.get(0).getQuestion(),
                ((app.keeper.core.adapters.HelpAdapter.HelpViewHolder) list.findViewHolderForAdapterPosition(0)).binding.questionText.getText().toString());
    }

    @Test
    public void deactivationLogsOut() {
        AccountActivity activity = account();
        ok(click(activity, R.id.deactivateAccount));
        TestSupport.waitFor(() -> !Preferences.readFlag("login", true));
        assertEquals("Your account is now deactivated", ShadowToast.getTextOfLatestToast());
        // The login screen starts with NEW_TASK and CLEAR_TASK, which clears the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next(activity, LoginActivity.class).getFlags());
    }

    @Test
    public void checkedDeactivationShowsThePermanentDeletionNotice() {
        MaterialDialog dialog = click(account(), R.id.deactivateAccount);
        DialogCheckboxExtKt.getCheckBoxPrompt(dialog).setChecked(true);
        ok(dialog);
        // With the box checked, OK opens another dialog instead of deactivating, and the user
        // stays signed in.
        assertNotEquals(dialog, ShadowDialog.getLatestDialog());
        assertTrue(Preferences.readFlag("login", false));
    }

    @Test
    public void aboutShowsTheVersionAndLogoutClearsTheSession() {
        AccountActivity activity = account();
        activity.findViewById(R.id.about).performClick();
        // The about dialog is kept on the activity, so its version text can be read.
        assertEquals("V1.8", ((TextView) activity.aboutDialog.findViewById(R.id.version)).getText().toString());
        activity.findViewById(R.id.logoutButton).performClick();
        assertFalse(Preferences.readFlag("login", true));
        // The "x" default makes a missing token fail this check.
        assertEquals("", Preferences.getPreference("token", "x"));
        next(activity, LoginActivity.class);
    }
}
