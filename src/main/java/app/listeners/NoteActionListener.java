/*
 * Callback for a tap on a note item, given its view and note.
 */
package app.listeners;

import android.view.View;

import com.fb.keeper.model.Note;

public interface NoteActionListener {
    void onNoteClick(View view, Note item);
}
