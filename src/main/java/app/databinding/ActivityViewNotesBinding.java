package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fb.keeper.model.Note;

/**
 * Binding for the note detail screen. It holds the views the layout exposes, plus the note
 * currently shown in mNote.
 */
public abstract class ActivityViewNotesBinding extends ViewDataBinding {

    public final TextView noteText;
    public final CardView card;
    public final LinearLayout tagLayout;
    public final TextView titleText;
    /**
     * Unlike the views, this field is not final. The implementation replaces it in setNote.
     */
    public Note mNote;
    public final Toolbar toolbar;

    /**
     * _localFieldCount is passed to the base class unchanged. Each view argument is stored in the field of the
     * same position in this list, so callers must keep this argument order.
     */
    public ActivityViewNotesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noteText, CardView card, LinearLayout tagLayout, TextView titleText, Toolbar toolbar) {
        // No null check is made, so a view missing from the bindings array is stored as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.noteText = noteText;
        this.card = card;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the note and schedule a rebind rather than updating views immediately.
     */
    public abstract void setNote(Note note);
}
