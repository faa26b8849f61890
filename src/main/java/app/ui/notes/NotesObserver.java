package app.ui.notes;

import com.fb.keeper.ui.notes.NotesFragment;

import i.r.s;

import java.util.List;

/**
 * Pushes each new note list into the fragment's adapter and clears the loading state.
 */
public final class NotesObserver<T> implements s {
   public final NotesFragment fragment;

   @Override
   public void d(Object value) {
      List notes = (List)value;
      this.fragment.noteAdapter.notes = notes;
      this.fragment.noteAdapter.a_4.b();
      NotesFragment.setLoading(this.fragment, false);
   }

   public NotesObserver(NotesFragment fragment) {
      this.fragment = fragment;
   }
}
