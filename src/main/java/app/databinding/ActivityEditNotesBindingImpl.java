/*
 * Connects the note edit layout's 22 view slots to a NoteFormViewModel in both directions. Model
 * changes reach the views through seven LiveData observers; each one sets its own dirty bit, and
 * executeBindings() then refreshes only the views tied to the raised bits. User edits flow back
 * through three inverse listeners that write the typed text into the model's LiveData. Taps on the
 * nine colour circles and the save button pass through IndexClickListener into onItemClick, which
 * switches on a fixed id. All access to dirtyFlags, the one shared state, happens inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.ui.notes.NoteFormViewModel;
import app.ui.notes.UpdateNotesSuspend;
import app.shared.base.util.prefs.store.Preferences;
import app.ui.notes.Launchers;

/**
 * Binds the note edit screen to a NoteFormViewModel. dirtyFlags bits 0 to 6 track the seven
 * observed LiveData fields, bit 7 (128) tracks the view model itself, and bit 8 (256) forces the
 * one-time setup in executeBindings().
 */
public class ActivityEditNotesBindingImpl extends ActivityEditNotesBinding implements
        IndexClickListener.ClickCallback {

    /**
     * Maps the resource ids of the five views that are found by id rather than by binding tag to
     * their slots in the bindings array. For example, toolbar lands in slot 17 and buttonLayout in
     * slot 21, and the constructor reads those same slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Views that other code does not reach by name are kept under their slot numbers: slot 0 is
     * the root CoordinatorLayout, slot 1 the scroll container whose background follows
     * colorBackground, and slots 6 to 14 are the nine colour circles.
     */
    public final CoordinatorLayout mboundView0;
    public final NestedScrollView mboundView1;
    public final AppCompatImageView mboundView10;
    public final AppCompatImageView mboundView11;
    public final AppCompatImageView mboundView12;
    public final AppCompatImageView mboundView13;
    public final AppCompatImageView mboundView14;
    public final AppCompatImageView mboundView6;
    public final AppCompatImageView mboundView7;
    public final AppCompatImageView mboundView8;
    public final AppCompatImageView mboundView9;
    /**
     * Each listener wraps this binding with a fixed id, and onItemClick switches on that id. The
     * listeners are built once and attached only in the setup pass of executeBindings().
     */
    public final View.OnClickListener blueListener;
    public final View.OnClickListener pinkListener;
    public final View.OnClickListener yellowListener;
    public final View.OnClickListener brownListener;
    public final View.OnClickListener indigoListener;
    public final View.OnClickListener redListener;
    public final View.OnClickListener saveListener;
    public final View.OnClickListener whiteListener;
    public final View.OnClickListener greyListener;
    public final View.OnClickListener tealListener;
    /**
     * Two-way path from noteInput back to viewModel.note. It writes nothing while the
     * view model or the field is null.
     */
    public InverseBindingListener noteCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String noteValue = TextViewBindingAdapter.getTextString(ActivityEditNotesBindingImpl.this.
                    noteInput);
            NoteFormViewModel viewModel = ActivityEditNotesBindingImpl.this.viewModel;
            boolean bDeRef = (viewModel != null);
            boolean bStr = false;
            if (bDeRef) {
                MutableLiveData<String> field = viewModel.note;
                if (field != null) {
                    bStr = true;
                }
                if (bStr) {
                    // On the main thread, setValue fires the observer registered in slot 3. That
                    // raises dirty bit 3 (value 8), and the rebind that follows passes the note
                    // text back to noteInput and rechecks its length.
                    field.setValue(noteValue);
                }
            }
        }
    };
    /**
     * Two-way path from categoryDropdown back to viewModel.label. It skips the write
     * while the view model or the field is null.
     */
    public InverseBindingListener labelCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String labelValue = TextViewBindingAdapter.getTextString(ActivityEditNotesBindingImpl
                    .this.categoryDropdown);
            NoteFormViewModel viewModel = ActivityEditNotesBindingImpl.this.viewModel;
            boolean bDeRef = (viewModel != null);
            boolean bStr = false;
            if (bDeRef) {
                MutableLiveData<String> field = viewModel.label;
                if (field != null) {
                    bStr = true;
                }
                if (bStr) {
                    // Raises dirty bit 1 (value 2) through the slot 1 observer, so
                    // categoryDropdown gets the label text back on the next pass.
                    field.setValue(labelValue);
                }
            }
        }
    };

    /**
     * Two-way path from titleInput back to viewModel.title. It skips the write while the view
     * model or the field is null.
     */
    public InverseBindingListener titleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleValue = TextViewBindingAdapter.getTextString(ActivityEditNotesBindingImpl.this.
                    titleInput);
            NoteFormViewModel viewModel = ActivityEditNotesBindingImpl.this.viewModel;
            boolean bDecRef = viewModel != null;
            boolean bStr = false;
            if (bDecRef) {
                MutableLiveData<String> field = viewModel.title;
                if (field != null) {
                    bStr = true;
                }
                if (bStr) {
                    // Raises dirty bit 2 (value 4) through the slot 2 observer, so titleInput gets
                    // the title text back on the next pass.
                    field.setValue(titleValue);
                }
            }
        }
    };

    /**
     * Starts as all ones, then the constructor narrows it to 0x100 before the first
     * requestRebind() call.
     */
    public long dirtyFlags = -1L;

    static {
        // The second argument is the slot index, and it must match the casts in the private
        // constructor; slot 17 is cast to Toolbar.
        sViewsWithIds.put(com.fb.keeper.R.id.toolbar, 17);
        sViewsWithIds.put(com.fb.keeper.R.id.titleLayout, 18);
        sViewsWithIds.put(com.fb.keeper.R.id.notesLayout, 19);
        sViewsWithIds.put(com.fb.keeper.R.id.labelsLayout, 20);
        sViewsWithIds.put(com.fb.keeper.R.id.buttonLayout, 21);
    }

    public ActivityEditNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 22 is the slot count (indexes 0 to 21) for the array that mapBindings fills from
        // binding tags and from sViewsWithIds. The null passes no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ActivityEditNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed LiveData fields, matching local field ids 0 to 6 in
        // onFieldChange().
        super(bindingComponent, root, 7, (Button) bindings[15], (RelativeLayout) bindings[21],
                (AppCompatEditText) bindings[3], (TextView) bindings[5],
                (HorizontalScrollView) bindings[20], (TextInputLayout) bindings[19],
                (ProgressBar) bindings[16], (AppCompatAutoCompleteTextView) bindings[4],
                (AppCompatEditText) bindings[2], (TextInputLayout) bindings[18],
                (Toolbar) bindings[17]);
        // Clears the layout tags that the mapping step used to find each view; the root then gets
        // this binding under its own tag key below.
        this.saveButton.setTag(null);
        this.noteInput.setTag(null);
        this.colorLabel.setTag(null);
        // Slots 0, 1 and 6 to 14 are not part of the base class, so they are cast and stored here.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.loadingBar.setTag(null);
        this.categoryDropdown.setTag(null);
        this.titleInput.setTag(null);
        // Stores this binding on the root view under the data binding tag key, where the library
        // looks when a binding is fetched again from that root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids and circles match as follows: white 1 on slot 6, red 2 on 7, teal 3 on 8, pink 4 on
        // 9, brown 5 on 10, indigo 6 on 11, grey 7 on 12, blue 8 on 13, yellow 9 on 14, save 10 on
        // saveButton.
        this.blueListener = new IndexClickListener(this, 8);
        this.pinkListener = new IndexClickListener(this, 4);
        this.yellowListener = new IndexClickListener(this, 9);
        this.brownListener = new IndexClickListener(this, 5);
        this.indigoListener = new IndexClickListener(this, 6);
        this.redListener = new IndexClickListener(this, 2);
        this.saveListener = new IndexClickListener(this, 10);
        this.whiteListener = new IndexClickListener(this, 1);
        this.greyListener = new IndexClickListener(this, 7);
        this.tealListener = new IndexClickListener(this, 3);
        // Only bit 8 is set here, so the first executeBindings() call attaches listeners and text
        // watchers once.
        // A view model set later adds bit 7.
        synchronized (this) {
            this.dirtyFlags =  0x100L;
        }
        // Schedules the first binding pass. Until it runs, no click listeners or text watchers are
        // attached.
        requestRebind();
    }

    // Ids 1 to 9 pick a colour, id 10 saves the note.
    @Override
    public final void onItemClick(int position, View view) {
        // Each case rereads this.viewModel at click time, so a click made while the model is null
        // does nothing.
        boolean hasViewModel = true;
        switch (position) {
            // Example: a tap on slot 6 carries id 1, and selectColor receives the tapped view and
            // the model's whiteCircleRes.
            case 1:
                NoteFormViewModel viewModel1 = this.viewModel;
                if (viewModel1 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel1.selectColor(view, viewModel1.whiteCircleRes);
                    return;
                }
                return;
            case 2:
                NoteFormViewModel viewModel2 = this.viewModel;
                if (viewModel2 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel2.selectColor(view, viewModel2.redCircleRes);
                    return;
                }
                return;
            case 3:
                NoteFormViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel3.selectColor(view, viewModel3.tealCircleRes);
                    return;
                }
                return;
            case 4:
                NoteFormViewModel viewModel4 = this.viewModel;
                if (viewModel4 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel4.selectColor(view, viewModel4.pinkCircleRes);
                    return;
                }
                return;
            case 5:
                NoteFormViewModel viewModel5 = this.viewModel;
                if (viewModel5 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel5.selectColor(view, viewModel5.brownCircleRes);
                    return;
                }
                return;
            case 6:
                NoteFormViewModel viewModel6 = this.viewModel;
                if (viewModel6 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel6.selectColor(view, viewModel6.indigoCircleRes);
                    return;
                }
                return;
            case 7:
                NoteFormViewModel viewModel7 = this.viewModel;
                if (viewModel7 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel7.selectColor(view, viewModel7.greyCircleRes);
                    return;
                }
                return;
            case 8:
                NoteFormViewModel viewModel8 = this.viewModel;
                if (viewModel8 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel8.selectColor(view, viewModel8.blueCircleRes);
                    return;
                }
                return;
            case 9:
                NoteFormViewModel viewModel9 = this.viewModel;
                if (viewModel9 == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    viewModel9.selectColor(view, viewModel9.yellowCircleRes);
                    return;
                }
                return;
            case 10:
                NoteFormViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {

                    // isLoading is observed in slot 6, so this raises bit 6 (value 64). The next
                    // pass hides saveButton and hands true to loadingBar's visibility adapter
                    // before the update is launched.
                    viewModel.isLoading.setValue(Boolean.TRUE);
                    // Reads the "userId" preference, with "-1" as the default when it is absent,
                    // and passes it with the model to Launchers.updateNote.
                    String userId = Preferences.getPreference("userId", "-1");
                    Launchers.updateNote(viewModel, userId);
                }
                return;
            default:
                return;
        }
    }



    /**
     * Runs for each scheduled rebind. It snapshots the dirty bits, computes values only for the
     * sections whose mask hits a raised bit, and then applies each value in a block guarded by
     * that same mask. Because of this, a default of 0 or null set in a skipped branch never
     * reaches a view.
     */
    @Override
    public void executeBindings() {
        // Reading and clearing the flags under one lock means a change arriving during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once, so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        NoteFormViewModel viewModel = this.viewModel;
        Boolean isLoadingValue;
        String labelValue;
        ArrayAdapter arrayAdapter;
        int pinkCircleRes;
        int blueCircleRes;
        int brownCircleRes;
        int tealCircleRes;
        int colorBackgroundValue;
        int selectedColorValue;
        int greyCircleRes;
        boolean saveVisible;
        String noteValue;
        String titleValue;
        boolean noteLongEnough;
        int indigoCircleRes;
        int textColorValue;
        int redCircleRes;
        int whiteCircleRes;
        int yellowCircleRes;


        // 511 covers bits 0 to 8. Each section mask is its own bit plus 128 (the model) plus 256
        // (setup). Example: a title change gives flags 4, which matches 388 but not 392, so only
        // the title section runs.
        if ((flags & 511L) != 0L) {
            // 385 is 256 + 128 + 1, so the selected colour and the nine circle resources are
            // recomputed together.
            if ((flags & 385L) != 0L) {
                LiveData selectedColorLive;
                if (viewModel != null) {
                    selectedColorLive = viewModel.selectedColor;
                    indigoCircleRes = viewModel.indigoCircleRes;
                    whiteCircleRes = viewModel.whiteCircleRes;
                    pinkCircleRes = viewModel.pinkCircleRes;
                    redCircleRes = viewModel.redCircleRes;
                    greyCircleRes = viewModel.greyCircleRes;
                    tealCircleRes = viewModel.tealCircleRes;
                    blueCircleRes = viewModel.blueCircleRes;
                    yellowCircleRes = viewModel.yellowCircleRes;
                    brownCircleRes = viewModel.brownCircleRes;
                } else {
                    // With a null model, every circle resource falls back to 0 and the colour
                    // observer is dropped.
                    blueCircleRes = 0;
                    yellowCircleRes = 0;
                    selectedColorLive = null;
                    indigoCircleRes = 0;
                    redCircleRes = 0;
                    brownCircleRes = 0;
                    greyCircleRes = 0;
                    tealCircleRes = 0;
                    whiteCircleRes = 0;
                    pinkCircleRes = 0;
                }
                // Moves the slot 0 observer to the current LiveData; passing null leaves slot 0
                // unobserved.
                this.updateLiveDataRegistration(0, selectedColorLive);
                // safeUnbox turns a null Integer, whether from a null LiveData or an unset value,
                // into 0.
                selectedColorValue = ViewDataBinding.safeUnbox(selectedColorLive != null
                        ? (Integer) selectedColorLive.getValue() : null);
            } else {
                // These zeros are placeholders for a skipped section. They are read only under the
                // same 385 mask, so they never reach a circle.
                blueCircleRes = 0;
                yellowCircleRes = 0;
                selectedColorValue = 0;
                indigoCircleRes = 0;
                redCircleRes = 0;
                brownCircleRes = 0;
                greyCircleRes = 0;
                tealCircleRes = 0;
                whiteCircleRes = 0;
                pinkCircleRes = 0;
            }
            if ((flags & 386L) != 0L) {
                LiveData labelLive;
                if (viewModel != null) {
                    labelLive = viewModel.label;
                } else {
                    labelLive = null;
                }
                // Slot 1 must match case 1 in onFieldChange and bit value 2 in
                // onChangeViewModelLabel.
                this.updateLiveDataRegistration(1, labelLive);
                if (labelLive != null) {
                    labelValue = (String) labelLive.getValue();
                } else {
                    labelValue = null;
                }
            } else {
                labelValue = null;
            }
            if ((flags & 388L) != 0L) {
                LiveData titleLive;
                if (viewModel != null) {
                    titleLive = viewModel.title;
                } else {
                    titleLive = null;
                }
                this.updateLiveDataRegistration(2, titleLive);
                if (titleLive != null) {
                    titleValue = (String) titleLive.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((flags & 392L) != 0L) {
                LiveData noteLive;
                if (viewModel != null) {
                    noteLive = viewModel.note;
                } else {
                    noteLive = null;
                }
                // Slot 3 also drives the length check below. Example: a null note gives length 0,
                // so the save button stays disabled.
                this.updateLiveDataRegistration(3, noteLive);
                if (noteLive != null) {
                    noteValue = (String) noteLive.getValue();
                } else {
                    noteValue = null;
                }
                int noteLength;
                if (noteValue != null) {
                    noteLength = noteValue.length();
                } else {
                    noteLength = 0;
                }
                // The note must have at least three characters. For example, "ab" keeps the flag
                // false and "abc" makes it true. A null note counts as length 0.
                if (noteLength > 2) {
                    noteLongEnough = true;
                } else {
                    noteLongEnough = false;
                }
            } else {
                noteLongEnough = false;
                noteValue = null;
            }
            // 400 is 256 + 128 + 16, so text colour is recomputed only on a colour text change, a
            // model change or setup.
            if ((flags & 400L) != 0L) {
                LiveData textColorLive;
                if (viewModel != null) {
                    textColorLive = viewModel.colorText;
                } else {
                    textColorLive = null;
                }
                this.updateLiveDataRegistration(4, textColorLive);
                textColorValue = ViewDataBinding.safeUnbox(textColorLive != null
                        ? (Integer) textColorLive.getValue() : null);
            } else {
                textColorValue = 0;
            }
            // labelAdapter is a plain field, not LiveData. It has no observer slot and is picked
            // up again only when the model or setup bit (384) is raised.
            arrayAdapter = (flags & 384L) != 0L && viewModel != null ? viewModel.labelAdapter : null;
            // 416 is 256 + 128 + 32. The colorBackground value is unboxed with safeUnbox, so null
            // becomes 0.
            if ((flags & 416L) != 0L) {
                LiveData colorBackgroundLive;
                if (viewModel != null) {
                    colorBackgroundLive = viewModel.colorBackground;
                } else {
                    colorBackgroundLive = null;
                }
                this.updateLiveDataRegistration(5, colorBackgroundLive);
                colorBackgroundValue = ViewDataBinding.safeUnbox(colorBackgroundLive != null
                        ? (Integer) colorBackgroundLive.getValue() : null);
            } else {
                colorBackgroundValue = 0;
            }
            // 448 is 256 + 128 + 64. One isLoading value feeds both the save button and the
            // loading bar.
            if ((flags & 448L) != 0L) {
                LiveData isLoadingLive;
                if (viewModel != null) {
                    isLoadingLive = viewModel.isLoading;
                } else {
                    isLoadingLive = null;
                }
                this.updateLiveDataRegistration(6, isLoadingLive);
                if (isLoadingLive != null) {
                    isLoadingValue = (Boolean) isLoadingLive.getValue();
                } else {
                    isLoadingValue = null;
                }
                // saveButton visibility is the inverse of isLoading. A null isLoading is passed
                // through ViewDataBinding.safeUnbox, so the result depends on that helper.
                saveVisible = !ViewDataBinding.safeUnbox(isLoadingValue);
            } else {
                isLoadingValue = null;
                saveVisible = false;
            }
        } else {
            // No bits are raised, so every section is skipped and none of the apply blocks below
            // runs.
            isLoadingValue = null;
            noteValue = null;
            yellowCircleRes = 0;
            saveVisible = false;
            textColorValue = 0;
            colorBackgroundValue = 0;
            redCircleRes = 0;
            selectedColorValue = 0;
            brownCircleRes = 0;
            indigoCircleRes = 0;
            greyCircleRes = 0;
            whiteCircleRes = 0;
            blueCircleRes = 0;
            noteLongEnough = false;
            titleValue = null;
            tealCircleRes = 0;
            pinkCircleRes = 0;
            labelValue = null;
            arrayAdapter = null;
        }
        // Bit 256 is set only by the constructor and invalidateAll. Listeners and watchers are
        // therefore attached in those passes and left alone when a single field changes.
        if ((flags &  256L) != 0L) {
            this.saveButton.setOnClickListener(this.saveListener);
            // Only the after-change slot gets a callback, so each edit of noteInput reaches
            // noteCallback, which writes the model.
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.noteCallback);
            this.mboundView10.setOnClickListener(this.brownListener);
            this.mboundView11.setOnClickListener(this.indigoListener);
            this.mboundView12.setOnClickListener(this.greyListener);
            this.mboundView13.setOnClickListener(this.blueListener);
            this.mboundView14.setOnClickListener(this.yellowListener);
            this.mboundView6.setOnClickListener(this.whiteListener);
            this.mboundView7.setOnClickListener(this.redListener);
            this.mboundView8.setOnClickListener(this.tealListener);
            this.mboundView9.setOnClickListener(this.pinkListener);
            TextViewBindingAdapter.setTextWatcher(this.categoryDropdown, null, null, null, this.labelCallback);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, this.titleCallback);
        }
        // The note length check and the note text share bit 3, so they are always applied
        // together.
        if ((flags & 392L) != 0L) {
            // Enabled state and text are applied in the same block. Example: the note "abc"
            // enables the button, and "ab" disables it.
            BindingAdapters.setEnabled(this.saveButton, noteLongEnough);
            TextViewBindingAdapter.setText(this.noteInput, noteValue);
        }
        if ((448L & flags) != 0L) {
            BindingAdapters.setVisible(this.saveButton, saveVisible);
            // loadingBar receives the Boolean as read, which may be null, while saveButton
            // receives the unboxed inverse.
            BindingAdapters.setVisible(this.loadingBar, isLoadingValue);
        }
        // The same colour goes to all four text views, so they always change together.
        if ((flags & 400L) != 0L) {
            this.noteInput.setTextColor(textColorValue);
            this.colorLabel.setTextColor(textColorValue);
            this.categoryDropdown.setTextColor(textColorValue);
            this.titleInput.setTextColor(textColorValue);
        }
        if ((flags & 416L) != 0L) {
            // Only the scroll container in slot 1 takes the background colour; the root
            // CoordinatorLayout does not.
            this.mboundView1.setBackgroundColor(colorBackgroundValue);
        }
        // Each circle gets the same selected colour paired with its own resource. A change in
        // selectedColor therefore refreshes all nine circles in one pass.
        if ((385L & flags) != 0L) {
            BindingAdapters.setColorCircle(this.mboundView10, selectedColorValue, brownCircleRes);
            BindingAdapters.setColorCircle(this.mboundView11, selectedColorValue, indigoCircleRes);
            BindingAdapters.setColorCircle(this.mboundView12, selectedColorValue, greyCircleRes);
            BindingAdapters.setColorCircle(this.mboundView13, selectedColorValue, blueCircleRes);
            BindingAdapters.setColorCircle(this.mboundView14, selectedColorValue, yellowCircleRes);
            BindingAdapters.setColorCircle(this.mboundView6, selectedColorValue, whiteCircleRes);
            BindingAdapters.setColorCircle(this.mboundView7, selectedColorValue, redCircleRes);
            BindingAdapters.setColorCircle(this.mboundView8, selectedColorValue, tealCircleRes);
            BindingAdapters.setColorCircle(this.mboundView9, selectedColorValue, pinkCircleRes);
        }
        if ((flags & 384L) != 0L) {
            // This runs before the label text is set below, so the dropdown has its current
            // adapter when its text is set.
            this.categoryDropdown.setAdapter(arrayAdapter);
        }
        if ((flags & 386L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryDropdown, labelValue);
        }
        if ((flags & 388L) != 0L) {
            TextViewBindingAdapter.setText(this.titleInput, titleValue);
        }
    }


    /**
     * Called by the library when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and an unknown slot returns false without raising any bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedColor((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelLabel((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelNote((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelTextColor((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelColorBackground((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelectedColor(MutableLiveData LiveD, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the library to request a rebind,
        // and false leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit values 1, 2, 4, 8, 16, 32 and 64 belong to slots 0 to 6 in order; this
                // handler raises the value for slot 0.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit value 2 belongs to slot 1, the label, which is read under mask 386.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit value 4 belongs to slot 2, the title, which is read under mask 388.
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNote(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit value 8 belongs to slot 3, the note, which drives both the text and the
                // enabled state.
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextColor(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit value 16 belongs to slot 4, the text colour for the four text views.
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelColorBackground(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit value 32 belongs to slot 5, the scroll container's background.
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit value 64 belongs to slot 6, isLoading, which drives saveButton and
                // loadingBar.
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit, including the setup bit, counts as pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts null. In that case the next pass takes every null branch, drops all seven observers
     * and applies the defaults.
     */
    @Override
    public void setViewModel( NoteFormViewModel viewModel) {
        // The field is assigned before bit 7 is raised, so the next executeBindings() reads the new
        // model and re-observes all seven LiveData fields.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        // Reports property 7 as changed, then requestRebind() asks for a rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }



    /**
     * Replaces the flags with only the setup bit. Every section mask includes 256, so the next
     * pass recomputes all values and attaches the listeners and watchers again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Generic setter used by the library and by callers. It takes only variable id 7, the same id
     * that setViewModel reports.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        // Any id other than 7 returns false before this line. A non-null object of the wrong type
        // makes the cast throw ClassCastException.
        setViewModel((NoteFormViewModel) variable);
        return true;
    }
}
