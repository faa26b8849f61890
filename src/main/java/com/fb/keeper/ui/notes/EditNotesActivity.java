/*
 * Edits an existing note, using the same toolbar, binding and view model setup as the add screen.
 * It fills the form from the note that ViewNotesActivity placed in NotesRepository.lastNote before
 * starting this activity. It lightens the text when the background is the dark colour, and it goes
 * back once the view model reports the save.
 */
package com.fb.keeper.ui.notes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.fb.keeper.R;
import com.fb.keeper.model.Note;

import app.keeper.core.ResourceIds;
import app.databinding.ActivityEditNotesBinding;
import app.card.repository.NotesRepository;
import app.ui.notes.NoteFormViewModel;

import app.keeper.core.util.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class EditNotesActivity extends AppCompatActivity {
    public NoteFormViewModel viewModel;
    public ActivityEditNotesBinding binding;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustFontScale(this, getResources().getConfiguration());

        setContentView(R.layout.activity_edit_notes);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_notes);
        this.viewModel = new ViewModelProvider(this).get(NoteFormViewModel.class);

        // Look up the toolbar through the view cache
        int toolbar = ResourceIds.toolbar;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(toolbar);
        if (view == null) {
            view = findViewById(toolbar);
            viewCache.put(toolbar, view);
        }
        setSupportActionBar((Toolbar) view);

        binding.setViewModel(this.viewModel);
        binding.setLifecycleOwner(this);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The note is handed over through a static field rather than intent extras, so the caller
        // must set it before launching; a null value fails on getTag.
        Note note = NotesRepository.lastNote;
        viewModel.label.setValue(note.getTag());
        viewModel.title.setValue(note.getTitle());
        viewModel.note.setValue(note.getNote());
        // A note without a colour starts on the default white background.
        viewModel.colorBackground.setValue(Color.parseColor(note.getColor() != null ? note.getColor() : "#fafafa"));
        // Only the exact shade #212121 switches the text to #fafafa. For example, a stored
        // "#212121" parses to 0xFF212121 and matches, while any other background leaves colorText
        // at its view-model value.
        Integer background = viewModel.colorBackground.getValue();
        int darkColor = Color.parseColor("#212121");
        if (background != null && background.intValue() == darkColor) {
            viewModel.colorText.setValue(Color.parseColor("#fafafa"));
        }
        this.viewModel.isSaved.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Unboxing a null value would throw NullPointerException.
                if ((Boolean) o) {
                    // ViewNotesActivity finished itself before starting this screen, so back skips
                    // it and returns to whatever lay beneath it.
                    EditNotesActivity.this.onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
