/*
 * Robolectric tests for the cards tab, the add form and the card detail screen, each run for a
 * freshly signed-in user. Cards are seeded straight through CardRepository, with number and CVV
 * encrypted by an Encryptor keyed on the user id. Results are checked on screen, on the clipboard,
 * and in the backend's stored JSON fetched over HTTP with the session token. Helpers open the main
 * screen on the cards tab, wait for a one-row list and tap through to ViewCardActivity. type sets
 * text and drains the main looper so observers run.
 */
package com.fb.keeper;

import static com.fb.keeper.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.card.repository.CardRepository;
import app.databinding.ActivityAddCardBindingImpl;
import app.databinding.CardLayoutBinding;
import app.keeper.core.adapters.CardAdapter;
import app.keeper.core.util.Encryptor;
import app.shared.base.util.prefs.store.Preferences;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.fb.keeper.model.SimpleCard;
import com.fb.keeper.ui.cards.AddCardActivity;
import com.fb.keeper.ui.cards.ViewCardActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private static final String NUMBER = "4111111111111111";
    /**
     * The application context, used for the repository and the clipboard.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private String userId;

    @Before
    public void signIn() {
        // The nanoTime suffix gives each test its own user and therefore an empty card list.
        userId = TestSupport.signIn("cards" + System.nanoTime() + "@keeper.test", "secret123");
    }

    /** Saves a card for the user the way the add job does, number and CVV encrypted. */
    private void seedCard() throws Exception {
        seedCard(NUMBER);
    }

    private void seedCard(String number) throws Exception {
        Encryptor key = new Encryptor(userId);
        // The number and the CVV go through the user's Encryptor; the other values are stored as
        // given.
        SimpleCard card = new SimpleCard("Test Bank", key.encrypt(number), key.encrypt("123"), "1230", "Ann Lee", "", "VISA", userId, "");
        // runBlocking waits for the suspend createCard to finish, so the card exists before any
        // screen is opened; c is the continuation the suspend call needs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> CardRepository.INSTANCE.withToken(context).createCard(card, c));
    }

    /** The cards as the backend stores them. */
    private JsonArray storedCards() throws Exception {
        // Asks the backend for this user's cards with the bearer token the app stored at sign-in.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("keeper.api.url") + "cards?user=" + userId).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + Preferences.getPreference("token", ""));
        return new Gson().fromJson(new InputStreamReader(connection.getInputStream()), JsonArray.class);
    }

    /** Starts the main screen and switches to the cards tab. */
    private ActivityController<MainActivity> openCardsTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.navigation_cards).performClick();
        // addCard exists only once the cards fragment has inflated its view, so this waits for the
        // tab switch to finish.
        waitFor(() -> main.get().findViewById(R.id.addCard) != null);
        return main;
    }

    private RecyclerView cardList(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Waits for exactly one row, so callers depend on a single seeded or added card.
        waitFor(() -> list.getChildCount() == 1);
        return list;
    }

    /** Taps the only card of the list and starts the screen it asks for. */
    private ViewCardActivity openCard() {
        MainActivity main = openCardsTab().get();
        cardList(main).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewCardActivity.class.getName(), intent.getComponent().getClassName());
        // Built with the intent the row click produced, so the detail screen receives whatever
        // that intent carries.
        return Robolectric.buildActivity(ViewCardActivity.class, intent).setup().get();
    }

    private static void type(TextView input, String text) {
        input.setText(text);
        // Idling the main looper runs the observers and bindings triggered by the text change
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardsTabListsTheCardMasked() throws Exception {
        seedCard();
        CardLayoutBinding row = DataBindingUtil.getBinding(cardList(openCardsTab().get()).getChildAt(0));
        // Masking example: the 16-digit NUMBER shows its first and last four digits, with the
        // middle eight as X in groups of four; expiry 1230 shows as 12/30.
        assertEquals("4111 XXXX XXXX 1111", row.numberText.getText().toString());
        assertEquals("12/30", row.expiryText.getText().toString());
        assertEquals("Test Bank", row.bankText.getText().toString());
    }

    @Test
    public void shortNumberIsShownAsItIsAndABlankOneClearsAReusedRow() throws Exception {
        seedCard(NUMBER);
        // Seeds a three-digit and a blank number after the full one, so the list holds three rows
        // in seed order.
        seedCard("123");
        seedCard("");
        RecyclerView list = openCardsTab().get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        CardAdapter adapter = (CardAdapter) list.getAdapter();
        CardLayoutBinding shortRow = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("123", adapter.cards.get(1).getCard_number());
        // A number too short to mask is shown unchanged.
        assertEquals("123", shortRow.numberText.getText().toString());

        RecyclerView.ViewHolder fullRow = list.findViewHolderForAdapterPosition(0);
        assertEquals("4111 XXXX XXXX 1111", ((CardLayoutBinding) DataBindingUtil.getBinding(fullRow.itemView)).numberText.getText().toString());
        // Rebinds row 0's holder with position 2, the blank card, as a recycled row would be;
        // executePendingBindings applies it now, and the masked digits must be gone.
        adapter.onBindViewHolder(fullRow, 2);
        CardLayoutBinding reused = DataBindingUtil.getBinding(fullRow.itemView);
        reused.executePendingBindings();
        assertEquals("", reused.numberText.getText().toString());
    }

    @Test
    public void addedCardIsStoredEncryptedAndListed() throws Exception {
        ActivityController<MainActivity> main = openCardsTab();
        // A new user has no cards, so the placeholder shows and the activity's fab stays hidden.
        waitFor(() -> main.get().findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.get().findViewById(R.id.fab).getVisibility());
        main.get().findViewById(R.id.addCard).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
        ActivityAddCardBindingImpl form = (ActivityAddCardBindingImpl) add.binding;
        type(form.cardNumberInput, NUMBER);
        type(form.bankInput, "Test Bank");
        type(form.expiryInput, "1230");
        type(form.nameInput, "Ann Lee");
        // Next switches to the back of the form, where the CVV is entered.
        form.nextButton.performClick();
        type(form.cvvInput, "123");
        form.saveButton.performClick();
        waitFor(add::isFinishing);

        // The backend must hold ciphertext for the number and the CVV that decrypts to the typed
        // values, plus type VISA.
        JsonObject stored = storedCards().get(0).getAsJsonObject();
        Encryptor key = new Encryptor(userId);
        assertNotEquals(NUMBER, stored.get("card_number").getAsString());
        assertEquals(NUMBER, key.decrypt(stored.get("card_number").getAsString()));
        assertNotEquals("123", stored.get("cvv").getAsString());
        assertEquals("123", key.decrypt(stored.get("cvv").getAsString()));
        assertEquals("VISA", stored.get("type").getAsString());

        // Pausing and resuming runs CardsFragment.onResume, which reloads the list so the new card
        // appears.
        main.pause().resume();
        cardList(main.get());
    }

    @Test
    public void formChecksNumberExpiryAndCvv() {
        ActivityAddCardBindingImpl form = (ActivityAddCardBindingImpl) Robolectric.buildActivity(AddCardActivity.class).setup().get().binding;
        type(form.bankInput, "Test Bank");
        type(form.nameInput, "Ann Lee");
        // A number that differs from NUMBER only in its last digit is rejected and disables Next.
        type(form.cardNumberInput, "4111111111111112");
        assertEquals("Please enter a valid card number", form.cardNumberLayout.getError());
        assertFalse(form.nextButton.isEnabled());
        type(form.cardNumberInput, NUMBER);
        assertNull(form.cardNumberLayout.getError());
        assertTrue(form.nextButton.isEnabled());
        // Each of these expiry values gets the same error; 1230 then clears it.
        for (String wrong : new String[]{"1330", "0120", "12"}) {
            type(form.expiryInput, wrong);
            assertEquals("Please enter a valid expiry date", form.expiryLayout.getError());
        }
        type(form.expiryInput, "1230");
        assertNull(form.expiryLayout.getError());

        form.nextButton.performClick();
        waitFor(() -> form.backForm.getVisibility() == View.VISIBLE && form.frontForm.getVisibility() == View.GONE);
        // A two-digit CVV is rejected and disables Save; four digits are accepted.
        type(form.cvvInput, "12");
        assertEquals("Please enter a valid CVV", form.cvvLayout.getError());
        assertFalse(form.saveButton.isEnabled());
        type(form.cvvInput, "1234");
        assertNull(form.cvvLayout.getError());
        assertTrue(form.saveButton.isEnabled());
        form.goBackText.performClick();
        waitFor(() -> form.frontForm.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingNumberOrNameCopiesIt() throws Exception {
        seedCard();
        ViewCardActivity view = openCard();
        // The detail screen shows the decrypted CVV.
        assertEquals("123", view.binding.cvvText.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        view.binding.numberText.performClick();
        // The clipboard receives the full, unmasked number.
        assertEquals(NUMBER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> view.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Card Number copied to clipboard",
                ((TextView) view.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        view.binding.nameText.performClick();
        assertEquals("Ann Lee", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteAfterConfirmRemovesTheCard() throws Exception {
        seedCard();
        ViewCardActivity view = openCard();
        shadowOf(view).clickMenuItem(R.id.delete_card);
        // Confirms the delete dialog; the screen then finishes and the backend has no cards left.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        waitFor(view::isFinishing);
        assertEquals(0, storedCards().size());
    }
}
