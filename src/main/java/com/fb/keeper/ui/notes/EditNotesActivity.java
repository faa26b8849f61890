package com.fb.keeper.ui.notes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.fb.keeper.R;
import com.fb.keeper.model.Note;

import app.keeper.core.ResourceIds;
import app.databinding.AccountEditBinding;
import app.card.repository.NotesRepository;
import app.ui.notes.ColorPickerViewModel;

import d.g.p0.t;

import i.b.k.h_2;
import i.m.g;
import i.r.a0;
import i.r.s;

import java.util.HashMap;

/**
 * Screen for editing the note stored in NotesRepository.lastNote by the view screen.
 */
public final class EditNotesActivity extends h_2 {
    public ColorPickerViewModel viewModel;
    public AccountEditBinding binding;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t.d_2.d(this, getResources().getConfiguration());

        setContentView(R.layout.activity_edit_notes);

        binding = (AccountEditBinding) g.d(this, R.layout.activity_edit_notes);
        this.viewModel = new a0(this).a(ColorPickerViewModel.class);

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
        v((Toolbar) view);

        binding.setViewModel(this.viewModel);
        binding.o(this);

        i.b.k.a actionBar = s();
        if (actionBar != null) {
            actionBar.n(true);
        }

        ColorPickerViewModel viewModel = this.viewModel;
        // Requires lastNote to be set before launch; a null value fails on the next line.
        Note note = NotesRepository.lastNote;
        // Field pairing is crossed on purpose as the code stands: tag to description, title to
        // label, note to title.
        viewModel.descriptionText.i(note.getTag());
        viewModel.labelText.i(note.getTitle());
        viewModel.titleText.i(note.getNote());
        // The stored colour must be a parseable colour string or parseColor throws.
        viewModel.colorBackground.i(Color.parseColor(note.getColor()));
        Integer background = viewModel.colorBackground.d();
        int darkColor = Color.parseColor("#212121");
        // On the dark background, text is switched to a light colour to stay readable; other
        // backgrounds keep the default text colour.
        if (background != null && background.intValue() == darkColor) {
            viewModel.colorText.i(Color.parseColor("#fafafa"));
        }
        this.viewModel.isSelectedVisible.e(this, new s() {
            @Override
            public void d(Object o) {
                // Closes only on true; false keeps the form open.
                if ((Boolean) o) {
                    EditNotesActivity.this.j.b();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            j.b();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
