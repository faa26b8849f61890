/*
 * Drives the notes tab end to end in Robolectric: each test signs in a new user, opens
 * MainActivity, switches the bottom navigation to the notes tab, and follows every screen that
 * opens by taking the next started intent and building that activity with it. Notes are seeded and
 * read back through NotesRepository inside runBlocking, so each test checks both what the screens
 * show and what the backend holds. The colour picker is also tested directly on NoteFormViewModel.
 * The helpers share the main controller field, which openNotesTab sets and which current() and the
 * pause/resume steps rely on.
 */
package com.fb.keeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.fb.keeper.model.Note;
import com.fb.keeper.model.SimpleNote;
import com.fb.keeper.ui.notes.AddNotesActivity;
import com.fb.keeper.ui.notes.EditNotesActivity;
import com.fb.keeper.ui.notes.NotesFragment;
import com.fb.keeper.ui.notes.ViewNotesActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.card.repository.NotesRepository;
import app.databinding.ActivityAddNotesBindingImpl;
import app.databinding.ActivityEditNotesBindingImpl;
import app.databinding.NotesLayoutBindingImpl;
import app.databinding.ActivityViewNotesBindingImpl;
import app.ui.notes.NoteFormViewModel;

import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

/** The notes tab: list, add with colour and label, view, edit and delete, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * DARK and LIGHT are the colours the screens are expected to use: a #212121 note gets a DARK
     * card with LIGHT text, and a note with no colour gets a LIGHT card.
     */
    private static final int DARK = Color.parseColor("#212121");
    private static final int LIGHT = Color.parseColor("#fafafa");

    /**
     * Set by openNotesTab; pausing and resuming it makes the notes tab show changes made on other
     * screens.
     */
    private ActivityController<MainActivity> main;
    private String userId;

    @Before
    public void signIn() {
        // nanoTime makes the email unique for each test, so the user starts with no notes; the
        // emptyLayout checks depend on that.
        userId = TestSupport.signIn("notes" + System.nanoTime() + "@example.com", "secret123");
    }

    @Test
    public void addNoteFromEmptyTabShowsItInItsColour() throws Exception {
        NotesFragment notes = openNotesTab();
        TestSupport.waitFor(() -> notes.getView().findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        notes.getView().findViewById(R.id.addNotes).performClick();

        AddNotesActivity add = start(AddNotesActivity.class);
        ActivityAddNotesBindingImpl form = (ActivityAddNotesBindingImpl) add.binding;
        // A note text of two characters, with no title or colour yet, must leave the action button
        // disabled; the idle lets the form react to the text first.
        form.noteInput.setText("ab");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.actionButton.isEnabled());
        form.titleInput.setText("Groceries");
        form.noteInput.setText("Milk and bread");
        form.dropdown.setText("Home");
        // The test expects this click on mboundView12 to pick the colour later saved as #212121,
        // and waits for the button to become enabled before saving.
        form.mboundView12.performClick();
        TestSupport.waitFor(form.actionButton::isEnabled);
        form.actionButton.performClick();
        TestSupport.waitFor(add::isFinishing);
        assertEquals("Notes Added Successfully!", ShadowToast.getTextOfLatestToast());

        // get(0) is the new note because the fresh user has only this one.
        Note saved = notesOnBackend().get(0);
        assertEquals("#212121", saved.getColor());
        assertEquals("Groceries", saved.getTitle());
        assertEquals("Milk and bread", saved.getNote());
        assertEquals("Home", saved.getTag());

        // After the pause and resume the row must show the note on a DARK card with LIGHT title
        // text, and its tag area must be visible because the tag is "Home".
        main.pause().resume();
        NotesLayoutBindingImpl row = DataBindingUtil.getBinding(firstRow(notes));
        assertEquals("Groceries", row.titleText.getText().toString());
        assertEquals(DARK, row.card.getCardBackgroundColor().getDefaultColor());
        assertEquals(LIGHT, row.titleText.getCurrentTextColor());
        assertEquals(View.VISIBLE, row.tagLayout.getVisibility());
    }

    @Test
    public void viewAndEditNoteOnDarkColour() throws Exception {
        // The arguments are colour, note text, tag, title and user id, as the assertions below
        // show: title "Bank", note "Call the bank", category "Money".
        seed(new SimpleNote("#212121", "Call the bank", "Money", "Bank", userId));
        NotesFragment notes = openNotesTab();
        firstRow(notes).performClick();

        ViewNotesActivity view = start(ViewNotesActivity.class);
        ActivityViewNotesBindingImpl shown = (ActivityViewNotesBindingImpl) view.binding;
        assertEquals("Bank", shown.titleText.getText().toString());
        assertEquals(DARK, shown.card.getCardBackgroundColor().getDefaultColor());
        assertEquals(LIGHT, shown.noteText.getCurrentTextColor());

        // The edit menu item finishes the view screen and starts the edit screen with the note.
        shadowOf(view).clickMenuItem(R.id.edit_notes);
        assertTrue(view.isFinishing());
        EditNotesActivity edit = start(EditNotesActivity.class);
        ActivityEditNotesBindingImpl form = (ActivityEditNotesBindingImpl) edit.binding;
        // The edit form fills in after it starts, so the test waits for the title before it reads
        // the other fields.
        TestSupport.waitFor(() -> "Bank".equals(form.titleInput.getText().toString()));
        assertEquals("Call the bank", form.noteInput.getText().toString());
        assertEquals("Money", form.categoryDropdown.getText().toString());
        assertEquals(LIGHT, form.titleInput.getCurrentTextColor());

        form.titleInput.setText("Bank visit");
        // The test expects this click on mboundView13 to change the colour to #BBDEFB, which the
        // backend must then hold along with the new title.
        form.mboundView13.performClick();
        form.saveButton.performClick();
        TestSupport.waitFor(edit::isFinishing);

        Note saved = notesOnBackend().get(0);
        assertEquals("Bank visit", saved.getTitle());
        assertEquals("#BBDEFB", saved.getColor());
    }

    @Test
    public void noteWithoutColourIsListedViewedAndEditedOnWhite() throws Exception {
        // A note with a null colour and a null tag must use LIGHT as its background in the list,
        // on the view screen and in the edit form's view model.
        seed(new SimpleNote(null, "Plain", null, "No colour", userId));
        NotesFragment notes = openNotesTab();
        NotesLayoutBindingImpl row = DataBindingUtil.getBinding(firstRow(notes));
        assertEquals(LIGHT, row.card.getCardBackgroundColor().getDefaultColor());
        firstRow(notes).performClick();

        ViewNotesActivity view = start(ViewNotesActivity.class);
        assertEquals(LIGHT, ((ActivityViewNotesBindingImpl) view.binding).card.getCardBackgroundColor().getDefaultColor());
        shadowOf(view).clickMenuItem(R.id.edit_notes);
        EditNotesActivity edit = start(EditNotesActivity.class);
        assertEquals(LIGHT, (int) edit.viewModel.colorBackground.getValue());
    }

    @Test
    public void deleteNoteAfterConfirming() throws Exception {
        seed(new SimpleNote("#FFF59D", "Old", "Gym", "Leg day", userId));
        NotesFragment notes = openNotesTab();
        firstRow(notes).performClick();
        ViewNotesActivity view = start(ViewNotesActivity.class);

        // Deleting asks first; only the dialog's positive button removes the note and finishes the
        // view screen.
        shadowOf(view).clickMenuItem(R.id.delete_notes);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        TestSupport.waitFor(view::isFinishing);
        assertTrue(notesOnBackend().isEmpty());

        // Once the last note is gone, resuming the main screen must bring back the empty layout.
        main.pause().resume();
        TestSupport.waitFor(() -> notes.getView().findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachCircleGivesItsBackgroundAndReadableText() {
        // The view model is built directly on the application, with no screen, so selectColor is
        // called with a null view.
        NoteFormViewModel picker = new NoteFormViewModel(RuntimeEnvironment.getApplication());
        // circles and backgrounds are parallel arrays: the circle at index i must give background
        // backgrounds[i]. For example, greyCircleRes at index 3 gives #212121 and is the only
        // circle with LIGHT text; every other circle gets DARK. Each assertion message is the hex
        // string, so a failure names the colour.
        int[] circles = {picker.whiteCircleRes, picker.redCircleRes, picker.blueCircleRes, picker.greyCircleRes,
                picker.yellowCircleRes, picker.brownCircleRes, picker.tealCircleRes, picker.indigoCircleRes, picker.pinkCircleRes};
        String[] backgrounds = {"#fafafa", "#FFCDD2", "#BBDEFB", "#212121", "#FFF59D", "#FFCCBC", "#B2DFDB", "#C5CAE9", "#F8BBD0"};
        for (int i = 0; i < circles.length; i++) {
            picker.selectColor(null, circles[i]);
            assertEquals(backgrounds[i], Color.parseColor(backgrounds[i]), (int) picker.colorBackground.getValue());
            assertEquals(backgrounds[i], circles[i] == picker.greyCircleRes ? LIGHT : DARK, (int) picker.colorText.getValue());
            assertEquals(circles[i], (int) picker.selectedColor.getValue());
        }
    }

    private NotesFragment openNotesTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notes);
        // Selecting the tab starts a navigation that may not be done yet, so the test waits until
        // the shown fragment is a NotesFragment.
        TestSupport.waitFor(() -> current() instanceof NotesFragment);
        return (NotesFragment) current();
    }

    private androidx.fragment.app.Fragment current() {
        // The fragment on screen is the primary navigation fragment of the NavHostFragment's child
        // manager, not a fragment of the activity's own manager.
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View firstRow(NotesFragment notes) {
        RecyclerView list = notes.getView().findViewById(R.id.recyclerView);
        // Waits until the list has laid out a row, then returns that row's view; callers get its
        // binding with DataBindingUtil.getBinding.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends android.app.Activity> T start(Class<T> type) {
        // Takes the next activity start recorded by the application, checks that it targets the
        // expected class, and builds that activity with the same intent so its extras reach it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void seed(SimpleNote note) throws InterruptedException {
        // The auth token is set on the repository before each direct call.
        NotesRepository.INSTANCE.setAuthToken(RuntimeEnvironment.getApplication());
        // runBlocking lets Java call the suspend function: the lambda passes the continuation it
        // receives on to createNote.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> NotesRepository.INSTANCE.createNote(note, continuation));
    }

    private List<Note> notesOnBackend() throws InterruptedException {
        NotesRepository.INSTANCE.setAuthToken(RuntimeEnvironment.getApplication());
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> NotesRepository.INSTANCE.getNotes(userId, continuation));
    }
}
