/*
 * Keeps the add-note views and a NoteFormViewModel in step in both directions. Each change to one
 * of the tracked LiveData fields sets one bit in mDirtyFlags through onFieldChange().
 * executeBindings() then re-reads only the fields whose bits are set and writes them to their
 * views. In the other direction, three inverse listeners copy typed text back into the view model,
 * and onItemClick() turns clicks on the colour circles and the save button into view model calls.
 * Click listeners and text watchers are attached only when bit 0x100 is set, which the constructor
 * and invalidateAll() do.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.fb.keeper.R;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.ui.notes.AddNoteSuspend;
import app.ui.notes.NoteFormViewModel;

import app.shared.base.util.prefs.store.Preferences;
import app.ui.notes.Launchers;

/**
 * Binds the add-note screen to a NoteFormViewModel: seven LiveData fields, nine colour
 * circles, two-way text inputs and a save button.
 */
public class ActivityAddNotesBindingImpl extends ActivityAddNotesBinding implements IndexClickListener.ClickCallback {

  /**
   * mapBindings puts the views with these ids at slots 17 to 21 of the bindings array. The private
   * constructor casts those slots to toolbar, titleLayout, notesLayout, labelsLayout and
   * buttonLayout, so a slot number here must match the cast there.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 17);
    sViewsWithIds.put(R.id.titleLayout, 18);
    sViewsWithIds.put(R.id.notesLayout, 19);
    sViewsWithIds.put(R.id.labelsLayout, 20);
    sViewsWithIds.put(R.id.buttonLayout, 21);
  }
  // views
  @NonNull public final CoordinatorLayout mboundView0;
  /**
   * Scroll view whose background colour is written from viewModel.colorBackground when bit 0x20,
   * 0x80 or 0x100 is set.
   */
  @NonNull public final NestedScrollView mboundView1;
  /**
   * Colour circles at slots 6 to 14. The click id each one sends is its slot minus 5: mboundView10
   * sends 5 (white), and mboundView6 sends 1 (indigo).
   */
  @NonNull public final AppCompatImageView mboundView10;
  @NonNull public final AppCompatImageView mboundView11;
  @NonNull public final AppCompatImageView mboundView12;
  @NonNull public final AppCompatImageView mboundView13;
  @NonNull public final AppCompatImageView mboundView14;
  @NonNull public final AppCompatImageView mboundView6;
  @NonNull public final AppCompatImageView mboundView7;
  @NonNull public final AppCompatImageView mboundView8;
  @NonNull public final AppCompatImageView mboundView9;
  /**
   * Each listener carries the id that onItemClick() switches on: 10 is save, and 1 to 9 pick a
   * colour.
   */
  @Nullable public final View.OnClickListener saveClickListener;
  @Nullable public final View.OnClickListener whiteClickListener;
  @Nullable public final View.OnClickListener indigoClickListener;
  @Nullable public final View.OnClickListener tealClickListener;
  @Nullable public final View.OnClickListener pinkClickListener;
  @Nullable public final View.OnClickListener greyClickListener;
  @Nullable public final View.OnClickListener brownClickListener;
  @Nullable public final View.OnClickListener yellowClickListener;
  @Nullable public final View.OnClickListener blueClickListener;
  @Nullable public final View.OnClickListener redClickListener;
  // Inverse Binding Event Handlers
  public InverseBindingListener noteListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // push the edited text into viewModel.note
      String callbackArg_0 = TextViewBindingAdapter.getTextString(noteInput);
      // Reads mViewModel once into a local, so the null check and the write use the same object
      // even if setViewModel() runs in between. With no view model, or a null note LiveData, the
      // edit is dropped.
      NoteFormViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelNote = viewModel.note;
        if (viewModelNote != null) {
          viewModelNote.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Writes the dropdown's text back into viewModel.label.
   */
  public InverseBindingListener labelListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // push the edited text into viewModel.label
      String callbackArg_0 = TextViewBindingAdapter.getTextString(dropdown);
      // Same null handling as noteListener: with no view model or no label LiveData, typed text
      // stays only in the dropdown.
      NoteFormViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelLabel = viewModel.label;
        if (viewModelLabel != null) {
          viewModelLabel.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Writes titleInput's text back into viewModel.title.
   */
  public InverseBindingListener titleListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // push the edited text into viewModel.title
      String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
      // Same null handling as noteListener: with no view model or no title LiveData, typed text
      // stays only in titleInput.
      NoteFormViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelTitle = viewModel.title;
        if (viewModelTitle != null) {
          viewModelTitle.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Bits 0x1 to 0x40 match local field ids 0 to 6 in onFieldChange(); 0x80 means the view model
   * changed and 0x100 asks for the first full bind. Every mask used in executeBindings() includes
   * 0x180, so a new view model or the first bind refreshes every view.
   */
  public long mDirtyFlags = -1L;

  public ActivityAddNotesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 22-slot array, indexes 0 to 21, with the root and its bound views. The
    // sViewsWithIds entries decide slots 17 to 21.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private ActivityAddNotesBindingImpl(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    // 7 is the number of local fields, matching LiveData ids 0 to 6 in onFieldChange() and
    // updateLiveDataRegistration().
    super(
        bindingComponent,
        root,
        7,
        (Button) bindings[15],
        (RelativeLayout) bindings[21],
        (AppCompatEditText) bindings[3],
        (TextView) bindings[5],
        (HorizontalScrollView) bindings[20],
        (TextInputLayout) bindings[19],
        (ProgressBar) bindings[16],
        (AppCompatAutoCompleteTextView) bindings[4],
        (AppCompatEditText) bindings[2],
        (TextInputLayout) bindings[18],
        (Toolbar) bindings[17]);
    // Clears the tag on each bound view once mapBindings has found it. Only the root keeps a tag,
    // set below.
    actionButton.setTag(null);
    noteInput.setTag(null);
    colorLabel.setTag(null);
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
    progressBar.setTag(null);
    dropdown.setTag(null);
    titleInput.setTag(null);
    // Stores this binding on the root under the library's dataBinding id, so the binding can be
    // looked up again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    saveClickListener = new IndexClickListener(this, 10);
    whiteClickListener = new IndexClickListener(this, 5);
    indigoClickListener = new IndexClickListener(this, 1);
    tealClickListener = new IndexClickListener(this, 8);
    pinkClickListener = new IndexClickListener(this, 4);
    greyClickListener = new IndexClickListener(this, 7);
    brownClickListener = new IndexClickListener(this, 3);
    yellowClickListener = new IndexClickListener(this, 9);
    blueClickListener = new IndexClickListener(this, 6);
    redClickListener = new IndexClickListener(this, 2);
    // Assigned rather than OR-ed, replacing the initial -1. Bit 0x100 alone requests the first
    // full bind: every update mask in executeBindings() includes it, so all views are written and
    // all listeners attached.
    synchronized (this) {
      mDirtyFlags = 0x100L;
    }
    // Asks the base class to run executeBindings() for the pending bits.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including 0x100 before the first bind. executeBindings()
    // clears them all at once.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration(), and id n sets bit 1 << n. For
    // example, 3 (note) sets 0x8 and 6 (isLoading) sets 0x40. Unknown ids return false and set
    // nothing.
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
        return onChangeViewModelBackgroundColor((MutableLiveData) object, fieldId);
      case 6:
        return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 counts as a change. Any other fieldId returns false and leaves the flags alone.
   * The six handlers below follow the same rule for bits 0x2 to 0x40.
   */
  private boolean onChangeViewModelSelectedColor(MutableLiveData ViewModelSelectedColor, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLabel(MutableLiveData ViewModelLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNote(MutableLiveData ViewModelNote, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTextColor(MutableLiveData ViewModelTextColor, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBackgroundColor(MutableLiveData ViewModelBackgroundColor, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 drives both the save button's and the progress bar's visibility in executeBindings().
   */
  private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NoteFormViewModel ViewModel) {
    // Assigned before the flag, so the rebind reads the new model. Bit 0x80 is in every mask, so
    // every field is re-read and every LiveData registration is moved to the new model's fields,
    // or dropped when the model is null.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    // 7 is the same variable id that setVariable() accepts.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock. A change that arrives while views are being
      // written sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NoteFormViewModel viewModel = mViewModel;
    Boolean viewModelIsLoadingGetValue;
    String viewModelLabelGetValue;
    ArrayAdapter viewModelLabelAdapter;
    int viewModelPinkCircleRes;
    int viewModelTealCircleRes;
    int viewModelWhiteCircleRes;
    int viewModelBrownCircleRes;
    int viewModelBackgroundColorGetValue;
    int viewModelSelectedColorGetValue;
    int viewModelGreyCircleRes;
    boolean viewModelIsLoadingInv;
    String viewModelNoteGetValue;
    String viewModelTitleGetValue;
    boolean viewModelNoteLength2;
    int viewModelBlueCircleRes;
    int viewModelTextColorGetValue;
    int viewModelRedCircleRes;
    int viewModelIndigoCircleRes;
    int viewModelYellowCircleRes;
    // 0x1ff covers bits 0x1 to 0x100. With none set, every value takes its default below, and no
    // view update runs, since each update mask is a subset of 0x1ff.
    if ((dirtyFlags & 0x1ffL) != 0) {

      // Each block reads its value only when its own bit, 0x80 or 0x100 is set, and the matching
      // view update below uses the same mask, so the zero and null defaults never reach a view.
      // Example: after a note edit only 0x8 is set; 0x188 passes, 0x181 does not, and the circles
      // keep their current images.
      if ((dirtyFlags & 0x181L) != 0) {
        LiveData viewModelSelectedColor;
        if (viewModel != null) {
          // read viewModel.selectedColor and the circle values
          viewModelSelectedColor = viewModel.selectedColor;
          viewModelBlueCircleRes = viewModel.blueCircleRes;
          viewModelIndigoCircleRes = viewModel.indigoCircleRes;
          viewModelPinkCircleRes = viewModel.pinkCircleRes;
          viewModelRedCircleRes = viewModel.redCircleRes;
          viewModelGreyCircleRes = viewModel.greyCircleRes;
          viewModelBrownCircleRes = viewModel.brownCircleRes;
          viewModelTealCircleRes = viewModel.tealCircleRes;
          viewModelYellowCircleRes = viewModel.yellowCircleRes;
          viewModelWhiteCircleRes = viewModel.whiteCircleRes;
        } else {
          viewModelTealCircleRes = 0;
          viewModelYellowCircleRes = 0;
          viewModelSelectedColor = null;
          viewModelBlueCircleRes = 0;
          viewModelRedCircleRes = 0;
          viewModelWhiteCircleRes = 0;
          viewModelGreyCircleRes = 0;
          viewModelBrownCircleRes = 0;
          viewModelIndigoCircleRes = 0;
          viewModelPinkCircleRes = 0;
        }
        // Points local field 0 at the current selectedColor LiveData, or at nothing when there is
        // no view model, so later colour changes come back through onFieldChange(0).
        updateLiveDataRegistration(0, viewModelSelectedColor);
        // safeUnbox turns a missing or null value into 0 instead of throwing on unboxing.
        viewModelSelectedColorGetValue = ViewDataBinding.safeUnbox(
            viewModelSelectedColor != null ? (Integer) viewModelSelectedColor.getValue() : null);
      } else {
        viewModelTealCircleRes = 0;
        viewModelYellowCircleRes = 0;
        viewModelSelectedColorGetValue = 0;
        viewModelBlueCircleRes = 0;
        viewModelRedCircleRes = 0;
        viewModelWhiteCircleRes = 0;
        viewModelGreyCircleRes = 0;
        viewModelBrownCircleRes = 0;
        viewModelIndigoCircleRes = 0;
        viewModelPinkCircleRes = 0;
      }
      if ((dirtyFlags & 0x182L) != 0) {
        LiveData viewModelLabel;
        if (viewModel != null) {
          // read viewModel.label
          viewModelLabel = viewModel.label;
        } else {
          viewModelLabel = null;
        }
        // Points local field 1 at the label LiveData, so dropdown edits and model updates both set
        // bit 0x2.
        updateLiveDataRegistration(1, viewModelLabel);
        if (viewModelLabel != null) {
          viewModelLabelGetValue = (String) viewModelLabel.getValue();
        } else {
          viewModelLabelGetValue = null;
        }
      } else {
        viewModelLabelGetValue = null;
      }
      if ((dirtyFlags & 0x184L) != 0) {
        LiveData viewModelTitle;
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        } else {
          viewModelTitle = null;
        }
        // Points local field 2 at the title LiveData. A null model or value leaves titleInput's
        // text set to null.
        updateLiveDataRegistration(2, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleGetValue = (String) viewModelTitle.getValue();
        } else {
          viewModelTitleGetValue = null;
        }
      } else {
        viewModelTitleGetValue = null;
      }
      if ((dirtyFlags & 0x188L) != 0) {
        LiveData viewModelNote;
        if (viewModel != null) {
          // read viewModel.note
          viewModelNote = viewModel.note;
        } else {
          viewModelNote = null;
        }
        // Points local field 3 at the note LiveData. The note's text and the save button's enabled
        // state are both derived from it.
        updateLiveDataRegistration(3, viewModelNote);
        if (viewModelNote != null) {
          viewModelNoteGetValue = (String) viewModelNote.getValue();
        } else {
          viewModelNoteGetValue = null;
        }
        // read viewModel.note.length()
        int viewModelNoteLength;
        if (viewModelNoteGetValue != null) {
          viewModelNoteLength = viewModelNoteGetValue.length();
        } else {
          viewModelNoteLength = 0;
        }
        // Example: "hi" has length 2 and leaves the save button disabled, while "hey" has length 3
        // and enables it. A null note counts as length 0.
        if (viewModelNoteLength > 2) {
          viewModelNoteLength2 = true;
        } else {
          viewModelNoteLength2 = false;
        }
      } else {
        viewModelNoteLength2 = false;
        viewModelNoteGetValue = null;
      }
      if ((dirtyFlags & 0x190L) != 0) {
        LiveData viewModelTextColor;
        if (viewModel != null) {
          // read viewModel.textColor
          viewModelTextColor = viewModel.colorText;
        } else {
          viewModelTextColor = null;
        }
        // Local field 4 tracks colorText. Its value, or 0 when null, becomes the text colour of
        // noteInput, colorLabel, dropdown and titleInput.
        updateLiveDataRegistration(4, viewModelTextColor);
        viewModelTextColorGetValue = ViewDataBinding.safeUnbox(
            viewModelTextColor != null ? (Integer) viewModelTextColor.getValue() : null);
      } else {
        viewModelTextColorGetValue = 0;
      }
      // read viewModel.labelAdapter
      viewModelLabelAdapter = (dirtyFlags & 0x180L) != 0 && viewModel != null ? viewModel.labelAdapter : null;
      if ((dirtyFlags & 0x1a0L) != 0) {
        LiveData viewModelBackgroundColor;
        if (viewModel != null) {
          // read viewModel.backgroundColor
          viewModelBackgroundColor = viewModel.colorBackground;
        } else {
          viewModelBackgroundColor = null;
        }
        // Local field 5 tracks colorBackground. Its value, or 0 when null, becomes mboundView1's
        // background colour.
        updateLiveDataRegistration(5, viewModelBackgroundColor);
        viewModelBackgroundColorGetValue = ViewDataBinding.safeUnbox(
            viewModelBackgroundColor != null ? (Integer) viewModelBackgroundColor.getValue() : null);
      } else {
        viewModelBackgroundColorGetValue = 0;
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        LiveData viewModelIsLoading;
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading;
        } else {
          viewModelIsLoading = null;
        }
        updateLiveDataRegistration(6, viewModelIsLoading);
        // A null isLoading unboxes to false, so the inverse is true and the save button shows. The
        // raw Boolean, null included, goes to the progress bar's setVisible().
        if (viewModelIsLoading != null) {
          viewModelIsLoadingGetValue = (Boolean) viewModelIsLoading.getValue();
        } else {
          viewModelIsLoadingGetValue = null;
        }
        // read viewModel.isLoading.inv()
        viewModelIsLoadingInv = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
      } else {
        viewModelIsLoadingGetValue = null;
        viewModelIsLoadingInv = false;
      }
    } else {
      viewModelIsLoadingGetValue = null;
      viewModelNoteGetValue = null;
      viewModelYellowCircleRes = 0;
      viewModelIsLoadingInv = false;
      viewModelTextColorGetValue = 0;
      viewModelBackgroundColorGetValue = 0;
      viewModelRedCircleRes = 0;
      viewModelSelectedColorGetValue = 0;
      viewModelWhiteCircleRes = 0;
      viewModelBlueCircleRes = 0;
      viewModelGreyCircleRes = 0;
      viewModelIndigoCircleRes = 0;
      viewModelTealCircleRes = 0;
      viewModelNoteLength2 = false;
      viewModelTitleGetValue = null;
      viewModelBrownCircleRes = 0;
      viewModelPinkCircleRes = 0;
      viewModelLabelGetValue = null;
      viewModelLabelAdapter = null;
    }
    // Runs only on the first bind and after invalidateAll(), so the click listeners and the three
    // text watchers are attached once, not on every data change.
    if ((dirtyFlags & 0x100L) != 0) {
      actionButton.setOnClickListener(saveClickListener);
      // With null before, on and after callbacks, only the inverse listener is installed. Each
      // text change calls noteListener, which writes viewModel.note.
      TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, noteListener);
      mboundView10.setOnClickListener(whiteClickListener);
      mboundView11.setOnClickListener(blueClickListener);
      mboundView12.setOnClickListener(greyClickListener);
      mboundView13.setOnClickListener(tealClickListener);
      mboundView14.setOnClickListener(yellowClickListener);
      mboundView6.setOnClickListener(indigoClickListener);
      mboundView7.setOnClickListener(redClickListener);
      mboundView8.setOnClickListener(brownClickListener);
      mboundView9.setOnClickListener(pinkClickListener);
      TextViewBindingAdapter.setTextWatcher(dropdown, null, null, null, labelListener);
      TextViewBindingAdapter.setTextWatcher(titleInput, null, null, null, titleListener);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      // The enabled state depends only on the note length, so it shares the note's mask 0x188.
      BindingAdapters.setEnabled(actionButton, viewModelNoteLength2);
      // The note is written back to noteInput, which noteListener also reads, so edits and
      // updates pass through the same view.
      TextViewBindingAdapter.setText(noteInput, viewModelNoteGetValue);
    }
    // While isLoading is true, the save button hides and the progress bar shows. The save click
    // sets it true before adding the note.
    if ((dirtyFlags & 0x1c0L) != 0) {
      BindingAdapters.setVisible(actionButton, viewModelIsLoadingInv);
      BindingAdapters.setVisible(progressBar, viewModelIsLoadingGetValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      noteInput.setTextColor(viewModelTextColorGetValue);
      colorLabel.setTextColor(viewModelTextColorGetValue);
      dropdown.setTextColor(viewModelTextColorGetValue);
      titleInput.setTextColor(viewModelTextColorGetValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      mboundView1.setBackgroundColor(viewModelBackgroundColorGetValue);
    }
    // Each circle receives the same selected colour plus its own circle value, so selecting one
    // colour redraws all nine.
    if ((dirtyFlags & 0x181L) != 0) {
      BindingAdapters.setColorCircle(mboundView10, viewModelSelectedColorGetValue, viewModelWhiteCircleRes);
      BindingAdapters.setColorCircle(mboundView11, viewModelSelectedColorGetValue, viewModelBlueCircleRes);
      BindingAdapters.setColorCircle(mboundView12, viewModelSelectedColorGetValue, viewModelGreyCircleRes);
      BindingAdapters.setColorCircle(mboundView13, viewModelSelectedColorGetValue, viewModelTealCircleRes);
      BindingAdapters.setColorCircle(mboundView14, viewModelSelectedColorGetValue, viewModelYellowCircleRes);
      BindingAdapters.setColorCircle(mboundView6, viewModelSelectedColorGetValue, viewModelIndigoCircleRes);
      BindingAdapters.setColorCircle(mboundView7, viewModelSelectedColorGetValue, viewModelRedCircleRes);
      // mboundView8 is paired with brownCircleRes, and click id 3 sends the same value.
      BindingAdapters.setColorCircle(mboundView8, viewModelSelectedColorGetValue, viewModelBrownCircleRes);
      BindingAdapters.setColorCircle(mboundView9, viewModelSelectedColorGetValue, viewModelPinkCircleRes);
    }
    // The adapter is read only under 0x180, so it is replaced on the first bind or with a new view
    // model, but not on label edits.
    if ((dirtyFlags & 0x180L) != 0) {
      dropdown.setAdapter(viewModelLabelAdapter);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      // A label edit sets bit 0x2 through labelListener and onFieldChange(1), which brings the
      // text back here. TextViewBindingAdapter.setText leaves the view alone when the text is
      // unchanged, so the round trip does not loop.
      TextViewBindingAdapter.setText(dropdown, viewModelLabelGetValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      // Title edits make the same round trip as label edits, through titleListener and bit 0x4.
      TextViewBindingAdapter.setText(titleInput, viewModelTitleGetValue);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      // Save click. With no view model, the click does nothing.
      case 10:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            // show progress, then save in the background for the stored user id
            viewModel.isLoading.setValue(Boolean.TRUE);
            // "-1" is used when no userId preference is stored. isLoading was set true just
            // before, which through onFieldChange(6) hides the save button and shows the progress
            // bar.
            String userId = Preferences.getPreference("userId", "-1");
            Launchers.addNote(viewModel, userId);
          }
          break;
        }
      // Colour cases 1 to 9 each pass the clicked view and that colour's circle value to
      // selectColor(). With no view model, the click is ignored. Case 5 is white, sent by
      // mboundView10.
      case 5:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.whiteCircleRes
          int viewModelWhiteCircleRes = 0;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelWhiteCircleRes = viewModel.whiteCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelWhiteCircleRes);
          }
          break;
        }
      // Indigo, sent by mboundView6.
      case 1:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.indigoCircleRes
          int viewModelIndigoCircleRes = 0;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelIndigoCircleRes = viewModel.indigoCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelIndigoCircleRes);
          }
          break;
        }
      // Teal, sent by mboundView13.
      case 8:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.tealCircleRes
          int viewModelTealCircleRes = 0;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelTealCircleRes = viewModel.tealCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelTealCircleRes);
          }
          break;
        }
      // Pink, sent by mboundView9.
      case 4:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.pinkCircleRes
          int viewModelPinkCircleRes = 0;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelPinkCircleRes = viewModel.pinkCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelPinkCircleRes);
          }
          break;
        }
      // Grey, sent by mboundView12. The locals are declared in a different order here, but the
      // null check still runs before the model is read.
      case 7:
        {
          // localize variables for thread safety
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.greyCircleRes
          int viewModelGreyCircleRes = 0;
          // viewModel
          NoteFormViewModel viewModel = mViewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelGreyCircleRes = viewModel.greyCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelGreyCircleRes);
          }
          break;
        }
      // Brown, sent by mboundView8.
      case 3:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.brownCircleRes
          int viewModelBrownCircleRes = 0;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelBrownCircleRes = viewModel.brownCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelBrownCircleRes);
          }
          break;
        }
      // Yellow, sent by mboundView14.
      case 9:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.yellowCircleRes
          int viewModelYellowCircleRes = 0;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelYellowCircleRes = viewModel.yellowCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelYellowCircleRes);
          }
          break;
        }
      // Blue, sent by mboundView11.
      case 6:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.blueCircleRes
          int viewModelBlueCircleRes = 0;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelBlueCircleRes = viewModel.blueCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelBlueCircleRes);
          }
          break;
        }
      // Red, sent by mboundView7.
      case 2:
        {
          // localize variables for thread safety
          // viewModel
          NoteFormViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.redCircleRes
          int viewModelRedCircleRes = 0;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelRedCircleRes = viewModel.redCircleRes;

            viewModel.selectColor(callbackArg_0, viewModelRedCircleRes);
          }
          break;
        }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than OR-ing, so pending bits are dropped. That is harmless because 0x100
      // alone re-runs every view update and re-attaches every listener.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 7, the view model, is handled. Other ids return false so the caller can tell the
    // variable was not applied. Null is accepted, but an object of another type makes the cast
    // below throw ClassCastException.
    if (variableId != 7) {
      return false;
    }
    setViewModel((NoteFormViewModel) variable);
    return true;
  }
}
