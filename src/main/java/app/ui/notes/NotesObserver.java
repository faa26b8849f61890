/*
 * Pushes each emitted note list into the fragment's noteAdapter, redraws the whole list and then
 * calls NotesFragment.updateViewState with false.
 */
package app.ui.notes;

import com.fb.keeper.ui.notes.NotesFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class NotesObserver<T> implements Observer {
   public final NotesFragment fragment;

   @Override
   public void onChanged(Object value) {
      // Any emitted value that is not a List throws ClassCastException here.
      List notes = (List)value;
      this.fragment.noteAdapter.notes = notes;
      this.fragment.noteAdapter.notifyDataSetChanged();
      NotesFragment.updateViewState(this.fragment, false);
   }

   public NotesObserver(NotesFragment fragment) {
      this.fragment = fragment;
   }
}
