/*
 * Shows one note from NoteViewModel and offers menu actions to delete it after a confirmation
 * dialog, or to edit it. Messages from the view model appear as snackbars, and an isSaved value of
 * true closes the screen. Editing hands the current note to EditNotesActivity through
 * NotesRepository.lastNote, then finishes this screen.
 */
package com.fb.keeper.ui.notes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.fb.keeper.R;
import com.google.android.material.snackbar.Snackbar;

import com.afollestad.materialdialogs.MaterialDialog;
import app.keeper.core.util.AppUtils;

import app.keeper.core.ResourceIds;
import app.databinding.ActivityViewNotesBinding;
import app.card.repository.NotesRepository;
import app.ui.notes.DeleteNotesSuspend;
import app.ui.notes.Launchers;
import app.ui.notes.NoteViewModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * This Activity will show the complete notes and provide option to edit and delete the notes.
 */
public final class ViewNotesActivity extends AppCompatActivity {
    public NoteViewModel viewModel;
    public ActivityViewNotesBinding binding;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_view_notes);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_notes);

        // findCachedView works here only because the content view has already been set.
        setSupportActionBar((Toolbar) findCachedView(ResourceIds.toolbar));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);

        // Passes a snapshot of the note once, so later changes to viewModel.note do not reach the
        // layout through this binding.
        binding.setNote(viewModel.note.getValue());
        binding.setLifecycleOwner(this);

        viewModel.message.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                String message = (String) o;
                // Each message is shown as a short snackbar.
                Snackbar.make(ViewNotesActivity.this.findCachedView(ResourceIds.mainLayout), message, Snackbar.LENGTH_SHORT).show();
            }
        });

        viewModel.isSaved.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if ((Boolean) o) {
                    ViewNotesActivity.this.onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_notes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_notes) {
            MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.title(null, "Delete Note");
            dialog.message(null, "Are you sure you want to delete this note?", null);
            // Runs the deletion in the view model's scope once the user confirms
            final class DeleteConfirmed extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    NoteViewModel model = ViewNotesActivity.this.viewModel;
                    // The loading flag is set before deleteNote is called, so the flag is already
                    // true while the delete runs.
                    model.isLoading.setValue(Boolean.TRUE);
                    Launchers.deleteNote(model);
                    return Unit.INSTANCE;
                }

                public DeleteConfirmed() {
                    super(1);
                }
            }
            dialog.positiveButton(R.string.yes, null, new DeleteConfirmed());
            // The no button gets no callback, so declining triggers nothing further here.
            dialog.negativeButton(R.string.no, null, null);
            dialog.show();
            return true;
        }
        if (item.getItemId() == R.id.edit_notes) {
            // Without a loaded note, the item is still consumed but nothing happens.
            if (viewModel.note.getValue() != null) {
                NotesRepository.INSTANCE.setAuthToken(this);
                // Must be assigned before startActivity, because EditNotesActivity reads this
                // field in its onCreate.
                NotesRepository.lastNote = viewModel.note.getValue();
                startActivity(new Intent(this, EditNotesActivity.class));
                // Finishing keeps this screen, and its possibly stale note, out of the back stack.
                finish();
            }
            return true;
        }
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same lazy id cache as the fragment's, but it searches the activity's content view and never
     * returns early; null results are cached and looked up again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
