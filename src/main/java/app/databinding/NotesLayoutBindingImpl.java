/*
 * Renders one note into a card. setNote and setListener store their variable, set bit 0x1 or 0x2
 * and request a rebind, and executeBindings then copies text, tag, date and colour from the note
 * into the views. Bit 0x4, set by the constructor and invalidateAll, forces every note view to
 * refresh and attaches the card click listener. The listener bit changes no view; onItemClick
 * reads the current note and listener only when the card is clicked.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.listeners.NoteActionListener;
import com.fb.keeper.model.Note;

public class NotesLayoutBindingImpl extends NotesLayoutBinding implements IndexClickListener.ClickCallback {

    /**
     * Places the updatedLayout view in slot 7 of the eight-slot bindings array by its id; slots 0
     * to 6 hold the card, title, note text, tag layout, tag icon, tag text and updated text.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fb.keeper.R.id.updatedLayout, 7);
    }
    // views
    public final androidx.cardview.widget.CardView card;
    public final android.widget.LinearLayout tagLayout;
    public final android.widget.ImageView tagIcon;
    public final android.widget.TextView tagText;
    public final android.widget.TextView updatedText;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public NotesLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private NotesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes noteText, slot 1 titleText and slot 7 updatedLayout, matching the base
        // constructor's argument order.
        super (bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.noteText.setTag(null);
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.tagLayout = (android.widget.LinearLayout) bindings[3];
        this.tagLayout.setTag(null);
        this.tagIcon = (android.widget.ImageView) bindings[4];
        this.tagIcon.setTag(null);
        this.tagText = (android.widget.TextView) bindings[5];
        this.tagText.setTag(null);
        this.updatedText = (android.widget.TextView) bindings[6];
        this.updatedText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new IndexClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps bits set by a setter during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fb.keeper.model.Note note = mNote;
        java.lang.String noteColor = null;
        java.lang.String noteTag = null;
        java.lang.String noteUpdatedAt = null;
        java.lang.String noteNote = null;
        java.lang.String noteTitle = null;

        // 0x5 matches a changed note or a full rebind; with a null note all five strings stay
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (note != null) {
                    // read note.getColor()
                    noteColor = note.getColor();
                    // read note.getTag()
                    noteTag = note.getTag();
                    // read note.getUpdatedAt()
                    noteUpdatedAt = note.getUpdatedAt();
                    // read note.getNote()
                    noteNote = note.getNote();
                    // read note.getTitle()
                    noteTitle = note.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.noteText, noteNote);
            // Each text view is recoloured from the same note colour string after its text is set.
            BindingAdapters.setNoteTextColor(this.noteText, noteColor);
            // A null note, or a note without a colour, gets the default white background.
            this.card.setCardBackgroundColor(Color.parseColor(noteColor != null ? noteColor : "#fafafa"));
            BindingAdapters.setTagVisible(this.tagLayout, noteTag);
            BindingAdapters.setTagIcon(this.tagIcon, noteTag);
            TextViewBindingAdapter.setText(this.tagText, noteTag);
            BindingAdapters.setNoteTextColor(this.tagText, noteColor);
            BindingAdapters.setDate(this.updatedText, noteUpdatedAt);
            BindingAdapters.setNoteTextColor(this.updatedText, noteColor);
            TextViewBindingAdapter.setText(this.titleText, noteTitle);
            BindingAdapters.setNoteTextColor(this.titleText, noteColor);
        }
        // The card click listener is set only on a full rebind, because it reads note and listener
        // itself at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(NoteActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setNote(Note Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.fb.keeper.model.Note note = mNote;
        app.listeners.NoteActionListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click a no-op; a null note is passed through to onNoteClick.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onNoteClick(callbackArg_0, note);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 4 select listener and note, the same ids their setters pass to
        // notifyPropertyChanged; other ids return false.
        if (variableId == 2) {
            setListener((NoteActionListener) variable);
        } else if (variableId == 4) {
            setNote((Note) variable);
        } else {
            return false;
        }
        return true;
    }
}
