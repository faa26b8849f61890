/*
 * Checks the account, notes, card and password repositories against the in-memory backend, calling
 * their suspend functions from Java through call. Each test signs in with TestSupport, which
 * starts the backend once per JVM and stores the session. After each change of user, a test
 * fetches the repository again from its singleton. The record tests also check that a second user
 * can neither list nor delete the first user's records.
 */
package com.fb.keeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.card.repository.AccountRepository;
import app.card.repository.CardRepository;
import app.card.repository.NotesRepository;
import app.card.repository.PasswordRepository;
import app.keeper.core.util.Encryptor;
import com.fb.keeper.model.Card;
import com.fb.keeper.model.Icon;
import com.fb.keeper.model.Login;
import com.fb.keeper.model.LoginResponse;
import com.fb.keeper.model.Note;
import com.fb.keeper.model.Password;
import com.fb.keeper.model.Register;
import com.fb.keeper.model.SimpleCard;
import com.fb.keeper.model.SimpleNote;
import com.fb.keeper.model.SimplePassword;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Java sees a Kotlin suspend function as taking a trailing Continuation, so each lambda passes
     * its c as the last argument. runBlocking supplies that continuation, waits on the test thread
     * and returns the result as T. Interruption becomes an AssertionError, so the tests need no
     * throws clause.
     */
    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginAndRegisterReportTheServerMessage() {
        // signIn also starts the backend and registers the account, so both logins below reach a
        // known user.
        TestSupport.signIn("login@keeper.test", "secret123");
        // This is a known user with a wrong password, so the backend answers 400 with this
        // message. The repository is expected to return the message in getError rather than throw.
        LoginResponse wrong = call((s, c) -> AccountRepository.INSTANCE.doLogin("email", "", new Login("login@keeper.test", "nope"), c));
        assertEquals("Identifier or password invalid.", wrong.getError().getMessage());
        assertEquals(400, wrong.getError().getCode());
        LoginResponse ok = call((s, c) -> AccountRepository.INSTANCE.doLogin("email", "", new Login("login@keeper.test", "secret123"), c));
        assertTrue(ok.getError().isSuccess());
        // Username x is new but the e-mail is taken. The backend checks the e-mail before the
        // username, so the e-mail message is the one expected.
        LoginResponse taken = call((s, c) -> AccountRepository.INSTANCE.register(new Register("x", "login@keeper.test", "secret123", "1", "X"), c));
        assertEquals("Email is already taken.", taken.getError().getMessage());
    }

    @Test
    public void notesAreCreatedListedAndDeletedForTheirOwnerOnly() {
        String owner = TestSupport.signIn("notes@keeper.test", "secret123");
        NotesRepository notes = NotesRepository.INSTANCE.setAuthToken(context);
        assertTrue(call((s, c) -> notes.createNote(new SimpleNote("#FFFFFF", "Buy milk", "Home", "Shopping", owner), c)));
        List<Note> mine = call((s, c) -> notes.getNotes(owner, c));
        assertEquals("Shopping", mine.get(0).getTitle());
        TestSupport.signIn("other@keeper.test", "secret123");
        // The backend lists only records whose stored user is the caller. Owner's notes, queried
        // by another user, therefore come back as an empty list rather than an error.
        assertEquals(0, RepositoriesTest.<List<Note>>call((s, c) -> NotesRepository.INSTANCE.setAuthToken(context).getNotes(owner, c)).size());
        // The backend answers 404 for another user's record, and deleteNote is expected to report
        // that as false.
        assertFalse(call((s, c) -> notes.deleteNote(mine.get(0).get_id(), c)));
        TestSupport.signIn("notes@keeper.test", "secret123");
        assertTrue(call((s, c) -> NotesRepository.INSTANCE.setAuthToken(context).deleteNote(mine.get(0).get_id(), c)));
        assertEquals(0, RepositoriesTest.<List<Note>>call((s, c) -> notes.getNotes(owner, c)).size());
    }

    @Test
    public void cardsAreStoredEncryptedAndListedDecrypted() {
        String owner = TestSupport.signIn("cards@keeper.test", "secret123");
        // The key is built from the owner id, and the card number and CVV are encrypted before
        // sending, so the backend stores ciphertext for those two fields.
        Encryptor encryptor = new Encryptor(owner);
        CardRepository cards = CardRepository.INSTANCE.withToken(context);
        assertTrue(call((s, c) -> cards.createCard(new SimpleCard("Bank", encryptor.encrypt("4111111111111111"),
                encryptor.encrypt("123"), "12/30", "Ann", "", "VISA", owner, ""), c)));
        // getCards is expected to decrypt, because the plain number and CVV must come back.
        Card card = RepositoriesTest.<List<Card>>call((s, c) -> cards.getCards(owner, c)).get(0);
        assertEquals("4111111111111111", card.getCard_number());
        assertEquals("123", card.getCvv());
        String other = TestSupport.signIn("cards2@keeper.test", "secret123");
        assertEquals(0, RepositoriesTest.<List<Card>>call((s, c) -> CardRepository.INSTANCE.withToken(context).getCards(other, c)).size());
        TestSupport.signIn("cards@keeper.test", "secret123");
        assertTrue(call((s, c) -> CardRepository.INSTANCE.withToken(context).deleteCard(card.get_id(), c)));
    }

    @Test
    public void passwordsAreFoundByNameAndDeleted() {
        String owner = TestSupport.signIn("pw@keeper.test", "secret123");
        Encryptor encryptor = new Encryptor(owner);
        PasswordRepository passwords = PasswordRepository.INSTANCE.initialize(context);
        // The backend serves icons without a token, and in its list only the entry named wildcard
        // has wildcard in its tag.
        assertEquals("wildcard", RepositoriesTest.<List<Icon>>call((s, c) -> passwords.getWildCardIcon("x", c)).get(0).getName());
        assertTrue(call((s, c) -> passwords.createPassword(new SimplePassword(null, "Gmail", encryptor.encrypt("S3cret!!"), "", "",
                "2020-01-02", "", "Work", encryptor.encrypt("ann"), owner), c)));
        // 'mai' is part of 'Gmail', so the search should find the record and return its fields
        // decrypted.
        Password found = RepositoriesTest.<List<Password>>call((s, c) -> passwords.searchPasswords("mai", c)).get(0);
        assertEquals("S3cret!!", found.getPassword());
        assertEquals("ann", found.getUsername());
        // A value that was never encrypted is expected back from decrypt unchanged.
        assertEquals("na", encryptor.decrypt("na"));
        TestSupport.signIn("pw2@keeper.test", "secret123");
        assertEquals(0, RepositoriesTest.<List<Password>>call((s, c) -> PasswordRepository.INSTANCE.initialize(context).searchPasswords("mai", c)).size());
        TestSupport.signIn("pw@keeper.test", "secret123");
        assertTrue(call((s, c) -> PasswordRepository.INSTANCE.initialize(context).deletePassword(found.get_id(), c)));
        assertEquals(0, RepositoriesTest.<List<Password>>call((s, c) -> passwords.getPasswords(owner, c)).size());
    }
}
