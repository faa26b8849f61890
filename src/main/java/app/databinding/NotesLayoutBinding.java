/*
 * Base binding for a note row: it holds the note text, title text and updated-date layout given by
 * the subclass, plus the note and listener that setNote and setListener store for rendering and
 * for clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listeners.NoteActionListener;
import com.fb.keeper.model.Note;

public abstract class NotesLayoutBinding extends ViewDataBinding  {

  public final TextView noteText;
  public final TextView titleText;
  public final LinearLayout updatedLayout;
  public NoteActionListener mListener;
  public Note mNote;

  public NotesLayoutBinding(Object _bindingComponent, View _root,int _localFieldCount,TextView noteText,TextView titleText,
      LinearLayout updatedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteText = noteText;
    this.titleText = titleText;
    this.updatedLayout = updatedLayout;
  }

  public abstract void setListener(NoteActionListener listener);

  public abstract void setNote(Note note);

}
