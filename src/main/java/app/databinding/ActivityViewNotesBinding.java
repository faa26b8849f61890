package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fb.keeper.model.Note;

/**
 * Binding for a single note item. It holds the views the layout exposes, plus the note currently
 * shown in mNote.
 */
public abstract class ActivityViewNotesBinding extends ViewDataBinding {

    public final TextView noteText;
    public final CardView card;
    public final LinearLayout tagLayout;
    public final TextView titleText;
    public Note mNote;
    public final Toolbar toolbar;

    /**
     * i2 is passed to the base class unchanged. Each view argument is stored in the field of the
     * same position in this list, so callers must keep this argument order.
     */
    public ActivityViewNotesBinding(Object obj, View view, int i2, TextView textView, CardView cardView, LinearLayout linearLayout, TextView textView2, Toolbar toolbar2) {
        super(obj, view, i2);
        this.noteText = textView;
        this.card = cardView;
        this.tagLayout = linearLayout;
        this.titleText = textView2;
        this.toolbar = toolbar2;
    }

    /**
     * Implementations store the note and schedule a rebind rather than updating views immediately.
     */
    public abstract void setNote(Note note);
}
