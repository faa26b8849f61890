/*
 * Shows a Note on the note detail screen. setNote stores the note in mNote, sets bit 0x1 in
 * dirtyFlags and requests a rebind; executeBindings then copies the note's title, text, tag, color
 * and update time into the views. Bit 0x4 stands for a full refresh and is set by the constructor
 * and by invalidateAll. Either bit makes the next pass rewrite every bound view. The note's color
 * string tints all four text views and sets the card background.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.BindingAdapters;
import com.fb.keeper.R;
import com.fb.keeper.model.Note;

public class ActivityViewNotesBindingImpl extends ActivityViewNotesBinding {

    /**
     * Only the toolbar id is mapped, to slot 8; the constructor reads slots 0 to 7 for the other
     * views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    public final CoordinatorLayout rootView;
    public final ImageView tagIcon;
    public final TextView tagText;
    public final TextView updatedText;

    static {
        viewIds.put(R.id.toolbar, 8);
    }

    public ActivityViewNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the views at 0 to 7 plus the toolbar at 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private ActivityViewNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (Toolbar) bindings[8]
            );
        // Starts with every bit set; the constructor narrows it to 0x4 before the first rebind.
        this.dirtyFlags = -1L;
        this.noteText.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.tagIcon = (ImageView) bindings[5];
        this.tagIcon.setTag(null);
        this.tagText = (TextView) bindings[6];
        this.tagText.setTag(null);
        this.updatedText = (TextView) bindings[7];
        this.updatedText.setTag(null);
        this.card.setTag(null);
        this.tagLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 0x4 makes the first pass write every view, with null values while no note is set.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNote(Note Note) {
        this.mNote = Note;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one locked step, so a setNote arriving mid-pass sets its bit afresh.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String noteUpdatedAt = null;
        java.lang.String noteNote = null;
        java.lang.String noteTitle = null;
        com.fb.keeper.model.Note note = mNote;
        java.lang.String noteTag = null;
        java.lang.String noteColor = null;
        // The 0x5 mask covers the note bit and the full refresh. setNote gives 0x1 and
        // invalidateAll gives 0x4, and each one rewrites every view.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null note all five strings stay null.
            if (note != null) {
                // read note.color
                noteColor = note.getColor();
                // read note.updatedAt
                noteUpdatedAt = note.getUpdatedAt();
                // read note.note
                noteNote = note.getNote();
                // read note.title
                noteTitle = note.getTitle();
                // read note.tag
                noteTag = note.getTag();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.noteText, noteNote);
            BindingAdapters.setNoteTextColor(this.noteText, noteColor);
            BindingAdapters.setTagIcon(this.tagIcon, noteTag);
            TextViewBindingAdapter.setText(this.tagText, noteTag);
            BindingAdapters.setNoteTextColor(this.tagText, noteColor);
            BindingAdapters.setDate(this.updatedText, noteUpdatedAt);
            BindingAdapters.setNoteTextColor(this.updatedText, noteColor);
            // A null color falls back to the fixed "#fafafa". A non-null color must be a string
            // Color.parseColor accepts, otherwise it throws IllegalArgumentException.
            this.card.setCardBackgroundColor(Color.parseColor(noteColor != null ? noteColor : "#fafafa"));
            // The tag alone decides whether the tag row is shown.
            BindingAdapters.setTagVisible(this.tagLayout, noteTag);
            TextViewBindingAdapter.setText(this.titleText, noteTitle);
            BindingAdapters.setNoteTextColor(this.titleText, noteColor);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces all flags with 0x4, which the 0x5 check in executeBindings picks up.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 4) {
            return false;
        }
        setNote((Note) variable);
        return true;
    }
}
