/*
 * Shows notes in a RecyclerView through notes_layout, binding each note and this adapter as the
 * row's listener. Clicking a note calls setAuthToken on NotesRepository with the view's context,
 * stores the note in the static NotesRepository.lastNote and starts ViewNotesActivity. The intent
 * carries no extras, so the note reaches the next screen only through that field. A null notes
 * list shows no rows.
 */
package app.keeper.core.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fb.keeper.R;
import com.fb.keeper.model.Note;
import com.fb.keeper.ui.notes.ViewNotesActivity;

import app.databinding.NotesLayoutBinding;
import app.listeners.NoteActionListener;
import app.card.repository.NotesRepository;

import java.util.List;

public final class NoteAdapter extends RecyclerView.Adapter implements NoteActionListener {
    public List<Note> notes;

    @Override
    public void onNoteClick(View view, Note note) {

        NotesRepository notesRepository = null;
        Context context = view != null ? view.getContext() : null;
        if (context != null) {
            NotesRepository.INSTANCE.setAuthToken(context);
            notesRepository = NotesRepository.INSTANCE;
        }
        // lastNote is replaced only when both the note and a context exist. Otherwise the old
        // value stays and an error is logged, yet the activity still starts if the view has a
        // context.
        if (note != null && notesRepository != null) {
            NotesRepository.lastNote = (note);
        } else {
            Log.e("Setting null card ", " Title " + (note != null ? note.getTitle() : null));
        }
        Intent intent = new Intent(view != null ? view.getContext() : null, ViewNotesActivity.class);
        Context context2 = view != null ? view.getContext() : null;
        if (context2 != null) {
            context2.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not called until notes is assigned.
        return (notes != null ? notes.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        List<Note> list = this.notes;
        Note note = list.get(position);
        noteViewHolder.binding.setNote(note);
        noteViewHolder.binding.setListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated unattached because RecyclerView adds it to the parent itself.
        NotesLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.notes_layout, viewGroup, false);
        return new NoteViewHolder(binding);
    }

    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final NotesLayoutBinding binding;

        public  NoteViewHolder(NotesLayoutBinding noteBinding) {
            super(noteBinding.getRoot());
            this.binding = noteBinding;
        }
    }
}
