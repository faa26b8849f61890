/*
 * Tests the password screens in Robolectric: the empty and filled main list, the create, detail,
 * edit and delete flows, search, and the view model's strength, validity and website URL rules.
 * Passwords are added either through the create screen or through Launchers.addPasswordCoroutine,
 * then checked on screen and in the raw JSON the backend returns over HTTP with the saved token.
 * Screens that open are followed by taking the next started intent from a shadow and building that
 * activity with it. Each test signs in with its own email.
 */
package com.fb.keeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityEditPasswordBinding;
import app.databinding.ActivityCreatePaswordBinding;
import app.databinding.ActivityViewPasswordBindingImpl;
import app.databinding.PasswordLayoutBindingImpl;
import app.databinding.ActivitySearchBindingImpl;
import app.keeper.core.adapters.PasswordAdapter;
import app.keeper.password.CreatePasswordViewModel;
import app.keeper.password.Launchers;
import app.shared.base.util.prefs.store.Preferences;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.fb.keeper.model.Icon;
import com.fb.keeper.ui.account.AccountActivity;
import com.fb.keeper.ui.password.CreatePaswordActivity;
import com.fb.keeper.ui.password.EditPasswordActivity;
import com.fb.keeper.ui.password.ViewPasswordActivity;
import com.fb.keeper.ui.search.SearchActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen, the password list, add/view/edit/delete and search, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {

    @Test
    public void addedPasswordIsStoredEncryptedAndListedDecryptedOnReturn() throws Exception {
        String userId = TestSupport.signIn("add@passwords.test", "secret123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Before any password exists the empty layout must show and the fab must be hidden.
        View empty = main.findViewById(R.id.emptyLayout);
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());

        main.findViewById(R.id.addPassword).performClick();
        // Pausing the main screen here, and resuming it later, makes it reload the list once the
        // create screen has saved.
        controller.pause();
        CreatePaswordActivity create = Robolectric.buildActivity(CreatePaswordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ActivityCreatePaswordBinding form = create.binding;
        assertFalse(form.saveButton.isEnabled());
        form.accountName.setText("Facebook");
        form.username.setText("me@fb.test");
        // "Abcdefgh12!!" must rate "Super Strong" with a full bar of 100; the idle lets the
        // strength and validity update from the typed text.
        form.password.setText("Abcdefgh12!!");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.saveButton.isEnabled());
        assertEquals("Super Strong", create.viewModel.strengthLabel.getValue());
        assertEquals(100, form.strengthBar.getProgress());
        form.saveButton.performClick();
        TestSupport.waitFor(create::isFinishing);
        assertEquals("Password Added Successfully!", ShadowToast.getTextOfLatestToast());
        String stored = stored(userId);
        // The stored JSON must hold the account name and the URL resolved for it, but neither the
        // username nor the password as typed.
        assertTrue(stored.contains("\"name\":\"Facebook\"") && stored.contains("\"url\":\"https://www.facebook.com\""));
        assertFalse(stored.contains("me@fb.test") || stored.contains("Abcdefgh12!!"));

        controller.resume();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
        // The row must show the username as typed again, and tapping mboundView9 must put the
        // password, as typed, on the clipboard.
        PasswordLayoutBindingImpl row = (PasswordLayoutBindingImpl) ((PasswordAdapter.PasswordViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("me@fb.test", row.subtitle.getText().toString());
        row.mboundView9.performClick();
        assertEquals("Abcdefgh12!!", clipboard());
        assertEquals("Password copied to clipboard", ShadowToast.getTextOfLatestToast());

        // The search menu item must start SearchActivity with the slide_in_up enter animation, and
        // the account item must start AccountActivity.
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_in_up, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        shadowOf(main).clickMenuItem(R.id.action_account);
        assertEquals(AccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailScreenCopiesTogglesAndOpensTheWebsite() {
        String userId = TestSupport.signIn("view@passwords.test", "secret123");
        addThroughJob(userId, "Mail", "me@mail.test", "pass word 1", "mail.example");
        ActivityViewPasswordBindingImpl detail = (ActivityViewPasswordBindingImpl) openDetail().binding;
        assertEquals("me@mail.test", detail.usernameText.getText().toString());
        assertEquals("Secure", detail.strengthText.getText().toString());

        detail.copyPasswordButton.performClick();
        assertEquals("pass word 1", clipboard());
        // The detail screen reports copies through its view model's message LiveData, which is
        // read here in place of a toast.
        assertEquals("Password copied to clipboard", detail.mViewModel.message.getValue());
        detail.copyUsernameButton.performClick();
        assertEquals("me@mail.test", clipboard());

        assertEquals(View.VISIBLE, detail.passwordText.getVisibility());
        // Toggling hides passwordText and shows passwordHintText; the idle lets the binding apply
        // the change.
        detail.toggleVisibilityButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.passwordText.getVisibility());
        assertEquals(View.VISIBLE, detail.passwordHintText.getVisibility());

        detail.openUrlButton.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://mail.example", open.getDataString());
        // With activity checking on, Robolectric finds no activity that can handle the view
        // intent, so the second tap must report that no app can open the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.openUrlButton.performClick();
        assertEquals("No app can open this link", detail.mViewModel.message.getValue());
    }

    @Test
    public void editSavesTheChangesWithTheWildcardIconWhenNoneMatches() throws Exception {
        String userId = TestSupport.signIn("edit@passwords.test", "secret123");
        // The password starts with no website; the edit adds one.
        addThroughJob(userId, "Mail", "me@mail.test", "pass word 1", "");
        ViewPasswordActivity view = openDetail();
        shadowOf(view).clickMenuItem(R.id.edit_password);
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class, shadowOf(view).getNextStartedActivity()).setup().get();
        ActivityEditPasswordBinding form = edit.binding;
        assertEquals("Mail", form.accountName.getText().toString());
        assertEquals("me@mail.test", form.username.getText().toString());
        assertEquals("pass word 1", form.password.getText().toString());

        form.accountName.setText("Zzzbank");
        form.website.setText("zzz.example");
        // Runs pending main-thread work so the edited fields are in place before saving.
        shadowOf(Looper.getMainLooper()).idle();
        form.saveButton.performClick();
        TestSupport.waitFor(edit::isFinishing);
        String stored = stored(userId);
        assertTrue(stored.contains("\"name\":\"Zzzbank\"") && stored.contains("\"url\":\"http://zzz.example\""));
        assertTrue(stored.contains("\"name\":\"wildcard\""));
        // The username must still show as typed after the edit, read from a newly started main
        // screen.
        assertEquals("me@mail.test", firstRow().subtitle.getText().toString());
    }

    @Test
    public void deleteAsksFirstThenRemovesThePassword() throws Exception {
        String userId = TestSupport.signIn("delete@passwords.test", "secret123");
        addThroughJob(userId, "Mail", "me@mail.test", "pass word 1", "");
        ViewPasswordActivity view = openDetail();
        shadowOf(view).clickMenuItem(R.id.delete_password);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Opening the dialog alone must not delete anything; the entry is still stored until the
        // positive button is pressed.
        assertTrue(stored(userId).contains("\"name\":\"Mail\""));
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        TestSupport.waitFor(view::isFinishing);
        // An empty JSON array means the user has no passwords left.
        assertEquals("[]", stored(userId));
    }

    @Test
    public void searchListsMatchesFromTheThirdCharacter() {
        String userId = TestSupport.signIn("search@passwords.test", "secret123");
        addThroughJob(userId, "Mailbox", "me@mail.test", "pass word 1", "");
        addThroughJob(userId, "Bank", "me@bank.test", "pass word 2", "");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = search.findViewById(R.id.search_bar);
        query.setText("ma");
        shadowOf(Looper.getMainLooper()).idle();
        // A two-character query must not search, so the adapter's list stays null.
        assertNull(search.adapter.passwords);
        ActivitySearchBindingImpl binding = DataBindingUtil.findBinding(query);
        List<String> shown = new ArrayList<>();
        // observeForever runs at once with the current value and again on each change of
        // isLoading; executePendingBindings applies the binding before the spinner and list
        // visibility are read.
        search.viewModel.isLoading.observeForever(loading -> {
            binding.executePendingBindings();
            shown.add(binding.progressBar.getVisibility() + "/" + binding.recyclerView.getVisibility());
        });
        query.setText("mai");
        TestSupport.waitFor(() -> search.adapter.passwords != null);
        String spinner = View.VISIBLE + "/" + View.GONE, list = View.GONE + "/" + View.VISIBLE;
        // The recorded order is list, spinner while loading, list again; only "Mailbox" contains
        // "mai", so one result is shown.
        assertEquals(Arrays.asList(list, spinner, list), shown);
        assertEquals(1, search.adapter.passwords.size());
        assertEquals("me@mail.test", search.adapter.passwords.get(0).getUsername());
    }

    @Test
    public void strengthBandsValidityAndWebsiteUrls() {
        TestSupport.signIn("rules@passwords.test", "secret123");
        CreatePasswordViewModel vm = new CreatePasswordViewModel(RuntimeEnvironment.getApplication());
        // Each row holds an input, its expected label and its expected score. For example,
        // "abcdefgh" scores 40 and "........" scores 20, though both are "Weak"; adding a digit to
        // "abcdefgh" moves it to "Moderate" with 50.
        String[][] bands = {{"short", "Very Weak", "10"}, {"........", "Weak", "20"}, {"abcdefgh", "Weak", "40"},
                {"abcdefgh1", "Moderate", "50"}, {"abcdefgh12", "Secure", "80"}, {"abcdefgh12A", "Secure", "90"},
                {"abcdefgh12AB!", "Super Strong", "100"}};
        for (String[] band : bands) {
            vm.updateStrength(band[0]);
            assertEquals(band[0], band[1], vm.strengthLabel.getValue());
            assertEquals(band[0], Integer.valueOf(band[2]), vm.strengthScore.getValue());
        }
        // A username alone is not enough, and a blank username does not count even when the name
        // and password are set; once the username is "me" as well, the form is valid.
        vm.username.setValue("me");
        vm.updateValidity();
        assertFalse(vm.isValid.getValue());
        vm.name.setValue("Mail");
        vm.passwordText.setValue("x");
        vm.username.setValue(" ");
        vm.updateValidity();
        assertFalse(vm.isValid.getValue());
        vm.username.setValue("me");
        vm.updateValidity();
        assertTrue(vm.isValid.getValue());

        Icon wildcard = new Icon("i", null, true, "", "wildcard", "wildcard", null, null);
        Icon google = new Icon("g", null, true, "https://www.google.com", "google", "google", null, null);
        assertEquals("", CreatePasswordViewModel.resolveUrl(vm, null, wildcard));
        assertEquals("https://www.google.com", CreatePasswordViewModel.resolveUrl(vm, " ", google));
        assertEquals("http://mail.example", CreatePasswordViewModel.resolveUrl(vm, "mail.example", google));
        assertEquals("https://mail.example", CreatePasswordViewModel.resolveUrl(vm, "https://mail.example", google));
    }

    /** Saves a password through the add job, as the create screen's save button does. */
    private static void addThroughJob(String userId, String name, String username, String password, String website) {
        // The view model is filled as the create form would fill it, and the test waits for
        // isSaved to become true, so the password is stored before the caller goes on.
        CreatePasswordViewModel vm = new CreatePasswordViewModel(RuntimeEnvironment.getApplication());
        vm.name.setValue(name);
        vm.username.setValue(username);
        vm.passwordText.setValue(password);
        vm.website.setValue(website);
        Launchers.addPasswordCoroutine(vm, userId);
        TestSupport.waitFor(() -> Boolean.TRUE.equals(vm.isSaved.getValue()));
    }

    /** The first row of the password list on a freshly started main screen. */
    private static PasswordLayoutBindingImpl firstRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits until the adapter has items and the first row has been laid out, because the list
        // loads from the backend after the screen starts.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return (PasswordLayoutBindingImpl) ((PasswordAdapter.PasswordViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
    }

    /** Taps the first row and opens the detail screen it starts. */
    private static ViewPasswordActivity openDetail() {
        PasswordLayoutBindingImpl row = firstRow();
        // Tapping mboundView1 starts the detail screen; its intent is then taken from the
        // application's record of started activities.
        row.mboundView1.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ViewPasswordActivity.class, intent).setup().get();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the first item of the current clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The user's passwords as the backend replacement keeps them. */
    private static String stored(String userId) throws Exception {
        // The keeper.api.url property is joined straight onto "passwords", so it must end with a
        // slash; the token saved at sign-in goes in the Bearer header, and the body is returned as
        // UTF-8 text.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("keeper.api.url") + "passwords?user=" + userId).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + Preferences.getPreference("token", ""));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
