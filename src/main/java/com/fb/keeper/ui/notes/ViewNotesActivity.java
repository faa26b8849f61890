package com.fb.keeper.ui.notes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.fb.keeper.R;
import com.fb.keeper.model.Note;
import com.google.android.material.snackbar.Snackbar;

import d.a.a.e;
import d.g.p0.t;
import d.j.b.b.g.g.l7;

import app.keeper.core.ResourceIds;
import app.databinding.NoteItemBinding;
import app.card.repository.NotesRepository;
import app.ui.notes.DeleteNotesSuspend;
import app.ui.notes.NoteViewModel;

import i.b.k.h_2;
import i.m.g;
import i.r.a0;
import i.r.s;

import java.util.HashMap;

import m.m_2;
import m.r.b.l_2;
import m.r.c.i_2;

/**
 * This Activity will show the complete notes and provide option to edit and delete the notes.
 */
public final class ViewNotesActivity extends h_2 {
    public NoteViewModel viewModel;
    public NoteItemBinding binding;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t.d_2.d(this, getResources().getConfiguration());
        setContentView(R.layout.activity_view_notes);
        binding = (NoteItemBinding) g.d(this, R.layout.activity_view_notes);

        v((Toolbar) findCachedView(ResourceIds.toolbar));
        i.b.k.a actionBar = s();
        if (actionBar != null) {
            actionBar.n(true);
        }

        viewModel = new a0(this).a(NoteViewModel.class);

        // Binds the note value present at creation only; later changes to note are not rebound
        // here.
        binding.setNote(viewModel.note.d());
        binding.o(this);

        viewModel.title.e(this, new s() {
            @Override
            public void d(Object o) {
                String message = (String) o;
                // Each title value is shown as a short snackbar message.
                Snackbar.h((LinearLayout) ViewNotesActivity.this.findCachedView(ResourceIds.mainLayout), message, -1).i();
            }
        });

        viewModel.isSaved.e(this, new s() {
            @Override
            public void d(Object o) {
                // True means the deletion finished, so the screen closes.
                if ((Boolean) o) {
                    ViewNotesActivity.this.j.b();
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
            e dialog = new e(this, null, 2);
            e.f(dialog, null, "Delete Note", 1);
            e.b(dialog, null, "Are you sure you want to delete this note?", null, 5);
            // Runs the deletion in the view model's scope once the user confirms
            final class DeleteConfirmed extends i_2 implements l_2 {
                @Override
                public Object t(Object o) {
                    NoteViewModel model = ViewNotesActivity.this.viewModel;
                    model.isLoading.i(Boolean.TRUE);
                    l7.a0(h.a.a.a.a.v0(model), null, null, new DeleteNotesSuspend(model, null), 3, null);
                    return m_2.a;
                }

                public DeleteConfirmed() {
                    super(1);
                }
            }
            e.d(dialog, R.string.yes, null, new DeleteConfirmed(), 2);
            e.c(dialog, R.string.no, null, null, 6);
            dialog.show();
            return true;
        }
        if (item.getItemId() == R.id.edit_notes) {
            // Does nothing if no note is loaded yet, because the edit screen needs lastNote set.
            if (viewModel.note.d() != null) {
                NotesRepository.Companion.setAuthToken(this);
                NotesRepository.lastNote = (Note) viewModel.note.d();
                startActivity(new Intent(this, EditNotesActivity.class));
                // The view screen is finished so returning from edit does not show the old,
                // unedited note.
                finish();
            }
            return true;
        }
        if (android.R.id.home == item.getItemId()) {
            j.b();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Caches each view lookup; a null result is stored too, so a missing view is searched again on
     * the next call.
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
