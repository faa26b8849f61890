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
 * one-time setup in c().
 */
public class ActivityEditNotesBindingImpl extends ActivityEditNotesBinding implements
        IndexClickListener.ClickCallback {

    /**
     * Maps the layout ids of views that have no binding expression to their slots in the 22-entry
     * view array. Slots 17 to 21 are passed to the super constructor by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CoordinatorLayout rootLayout;
    public final NestedScrollView scrollView3;
    public final AppCompatImageView dateIcon;
    public final AppCompatImageView timeIcon;
    public final AppCompatImageView reminderIcon;
    public final AppCompatImageView archiveIcon;
    public final AppCompatImageView pinIcon;
    public final AppCompatImageView colorIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView moreIcon;
    public final View.OnClickListener archiveListener;
    public final View.OnClickListener moreListener;
    public final View.OnClickListener pinListener;
    public final View.OnClickListener dateListener;
    public final View.OnClickListener timeListener;
    public final View.OnClickListener shareListener;
    public final View.OnClickListener saveListener;
    public final View.OnClickListener colorListener;
    public final View.OnClickListener reminderListener;
    public final View.OnClickListener deleteListener;
    /**
     * Two-way path from generateButton back to viewModel.note. It writes nothing while the
     * view model or the field is null.
     */
    public InverseBindingListener titleCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleValue = TextViewBindingAdapter.getTextString(ActivityEditNotesBindingImpl.this.
                    generateButton);
            NoteFormViewModel viewModel = ActivityEditNotesBindingImpl.this.viewModel;
            boolean bDeRef = (viewModel != null);
            boolean bStr = false;
            if (bDeRef) {
                MutableLiveData<String> field = viewModel.note;
                if (field != null) {
                    bStr = true;
                }
                if (bStr) {
                    field.setValue(titleValue);
                }
            }
        }
    };
    /**
     * Two-way path from categoryDropdown back to viewModel.label. It skips the write
     * while the view model or the field is null.
     */
    public InverseBindingListener notesCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionValue = TextViewBindingAdapter.getTextString(ActivityEditNotesBindingImpl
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
                    field.setValue(descriptionValue);
                }
            }
        }
    };

    /**
     * Two-way path from noteEdit back to viewModel.title. It skips the write while the view
     * model or the field is null.
     */
    public InverseBindingListener labelsCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String labelValue = TextViewBindingAdapter.getTextString(ActivityEditNotesBindingImpl.this.
                    noteEdit);
            NoteFormViewModel colorVM = ActivityEditNotesBindingImpl.this.viewModel;
            boolean bDecRef = colorVM != null;
            boolean bStr = false;
            if (bDecRef) {
                MutableLiveData<String> field = colorVM.title;
                if (field != null) {
                    bStr = true;
                }
                if (bStr) {
                    field.setValue(labelValue);
                }
            }
        }
    };

    /**
     * Starts as all ones, then the constructor narrows it to 0x100 before the first l() call.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.fb.keeper.R.id.toolbar, 17);
        sViewsWithIds.put(com.fb.keeper.R.id.titleLayout, 18);
        sViewsWithIds.put(com.fb.keeper.R.id.notesLayout, 19);
        sViewsWithIds.put(com.fb.keeper.R.id.labelsLayout, 20);
        sViewsWithIds.put(com.fb.keeper.R.id.buttonLayout, 21);
    }

    public ActivityEditNotesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the view array. Slots 0 to 16 are tagged views and 17 to 21 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ActivityEditNotesBindingImpl(DataBindingComponent bindings, View root, Object[] Id) {
        // The 7 is the count of observed LiveData fields, matching local field ids 0 to 6 in i().
        super(bindings, root, 7, (Button) Id[15], (RelativeLayout) Id[21],
                (AppCompatEditText) Id[3], (TextView) Id[5],
                (HorizontalScrollView) Id[20], (TextInputLayout) Id[19],
                (ProgressBar) Id[16], (AppCompatAutoCompleteTextView) Id[4],
                (AppCompatEditText) Id[2], (TextInputLayout) Id[18],
                (Toolbar) Id[17]);
        // Tags are cleared after lookup so that the binding tag set on root below is the only tag
        // left on the tree.
        this.saveButton.setTag(null);
        this.generateButton.setTag(null);
        this.headerTitle.setTag(null);
        this.rootLayout = (CoordinatorLayout) Id[0];
        this.rootLayout.setTag(null);
        this.scrollView3 = (NestedScrollView) Id[1];
        this.scrollView3.setTag(null);
        this.dateIcon = (AppCompatImageView) Id[10];
        this.dateIcon.setTag(null);
        this.timeIcon = (AppCompatImageView) Id[11];
        this.timeIcon.setTag(null);
        this.reminderIcon = (AppCompatImageView) Id[12];
        this.reminderIcon.setTag(null);
        this.archiveIcon = (AppCompatImageView) Id[13];
        this.archiveIcon.setTag(null);
        this.pinIcon = (AppCompatImageView) Id[14];
        this.pinIcon.setTag(null);
        this.colorIcon = (AppCompatImageView) Id[6];
        this.colorIcon.setTag(null);
        this.shareIcon = (AppCompatImageView) Id[7];
        this.shareIcon.setTag(null);
        this.deleteIcon = (AppCompatImageView) Id[8];
        this.deleteIcon.setTag(null);
        this.moreIcon = (AppCompatImageView) Id[9];
        this.moreIcon.setTag(null);
        this.loadingBar.setTag(null);
        this.categoryDropdown.setTag(null);
        this.noteEdit.setTag(null);
        // Stores this binding on the root view so the same instance can be found again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener's number is the case it hits in onItemClick. Several numbers differ from
        // the icon's position in the array, so keep the pairs as written.
        this.archiveListener = new IndexClickListener(this, 8);
        this.moreListener = new IndexClickListener(this, 4);
        this.pinListener = new IndexClickListener(this, 9);
        this.dateListener = new IndexClickListener(this, 5);
        this.timeListener = new IndexClickListener(this, 6);
        this.shareListener = new IndexClickListener(this, 2);
        this.saveListener = new IndexClickListener(this, 10);
        this.colorListener = new IndexClickListener(this, 1);
        this.reminderListener = new IndexClickListener(this, 7);
        this.deleteListener = new IndexClickListener(this, 3);
        // Only bit 8 is set here, so the first c() call attaches listeners and text watchers once.
        // A view model set later adds bit 7.
        synchronized (this) {
            this.dirtyFlags =  0x100L;
        }
        requestRebind();
    }

    // Ids 1 to 9 pick a colour, id 10 saves the note.
    @Override
    public final void onItemClick(int position, View view) {
        boolean z = true;
        switch (position) {
            case 1:
                NoteFormViewModel viewModel1 = this.viewModel;
                // Clicks that arrive before setViewModel are dropped.
                if (viewModel1 == null) {
                    z = false;
                }
                if (z) {
                    viewModel1.selectColor(view, viewModel1.whiteCircleRes);
                    return;
                }
                return;
            case 2:
                NoteFormViewModel viewModel2 = this.viewModel;
                if (viewModel2 == null) {
                    z = false;
                }
                if (z) {
                    viewModel2.selectColor(view, viewModel2.redCircleRes);
                    return;
                }
                return;
            case 3:
                NoteFormViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    z = false;
                }
                if (z) {
                    viewModel3.selectColor(view, viewModel3.tealCircleRes);
                    return;
                }
                return;
            case 4:
                NoteFormViewModel viewModel4 = this.viewModel;
                if (viewModel4 == null) {
                    z = false;
                }
                if (z) {
                    viewModel4.selectColor(view, viewModel4.pinkCircleRes);
                    return;
                }
                return;
            case 5:
                NoteFormViewModel viewModel5 = this.viewModel;
                if (viewModel5 == null) {
                    z = false;
                }
                if (z) {
                    viewModel5.selectColor(view, viewModel5.brownCircleRes);
                    return;
                }
                return;
            case 6:
                NoteFormViewModel viewModel6 = this.viewModel;
                if (viewModel6 == null) {
                    z = false;
                }
                if (z) {
                    viewModel6.selectColor(view, viewModel6.indigoCircleRes);
                    return;
                }
                return;
            case 7:
                NoteFormViewModel viewModel7 = this.viewModel;
                if (viewModel7 == null) {
                    z = false;
                }
                if (z) {
                    viewModel7.selectColor(view, viewModel7.greyCircleRes);
                    return;
                }
                return;
            case 8:
                NoteFormViewModel viewModel8 = this.viewModel;
                if (viewModel8 == null) {
                    z = false;
                }
                if (z) {
                    viewModel8.selectColor(view, viewModel8.blueCircleRes);
                    return;
                }
                return;
            case 9:
                NoteFormViewModel viewModel9 = this.viewModel;
                if (viewModel9 == null) {
                    z = false;
                }
                if (z) {
                    viewModel9.selectColor(view, viewModel9.yellowCircleRes);
                    return;
                }
                return;
            case 10:
                NoteFormViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    z = false;
                }
                if (z) {

                    // Shows loading first, which through bit 6 hides saveButton and shows
                    // loadingBar until isLoading changes again. A missing userId falls back to
                    // "-1".
                    viewModel.isLoading.setValue(Boolean.TRUE);
                    String userId = Preferences.getPreference("userId", "-1");
                    Launchers.updateNote(viewModel, userId);
                }
                return;
            default:
                return;
        }
    }



    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change raised while binding runs
        // sets a fresh bit for the next pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NoteFormViewModel viewModel = this.viewModel;
        Boolean isLoadingValue;
        String descriptionValue;
        ArrayAdapter arrayAdapter;
        int pinkCircleRes;
        int blueCircleRes;
        int brownCircleRes;
        int tealCircleRes;
        int colorBackgroundValue;
        int selectedColorValue;
        int greyCircleRes;
        boolean saveVisible;
        String titleValue;
        String labelValue;
        boolean titleLongEnough;
        int indigoCircleRes;
        int textColorValue;
        int redCircleRes;
        int whiteCircleRes;
        int yellowCircleRes;


        // 511 covers all nine bits. With none set, every value keeps its zero or null default.
        if ((flags & 511L) != 0L) {
            // 385 is bits 0, 7 and 8: the selected colour changed, the view model changed, or this
            // is the first bind.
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
                    // A null view model leaves every circle resource at 0 and the selected colour
                    // unobserved.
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
                // Re-registers the observer for local field 0, so a replaced view model's LiveData
                // is followed and the old one is not.
                this.updateLiveDataRegistration(0, selectedColorLive);
                selectedColorValue = ViewDataBinding.safeUnbox(selectedColorLive != null
                        ? (Integer) selectedColorLive.getValue() : null);
            } else {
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
            // The masks below add one LiveData bit each to 384: 386 for bit 1, 388 for bit 2, 392
            // for bit 3, 400 for bit 4, 416 for bit 5 and 448 for bit 6.
            if ((flags & 386L) != 0L) {
                LiveData descriptionTextLive;
                if (viewModel != null) {
                    descriptionTextLive = viewModel.label;
                } else {
                    descriptionTextLive = null;
                }
                this.updateLiveDataRegistration(1, descriptionTextLive);
                if (descriptionTextLive != null) {
                    descriptionValue = (String) descriptionTextLive.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
            if ((flags & 388L) != 0L) {
                LiveData labelTextLive;
                if (viewModel != null) {
                    labelTextLive = viewModel.title;
                } else {
                    labelTextLive = null;
                }
                this.updateLiveDataRegistration(2, labelTextLive);
                if (labelTextLive != null) {
                    labelValue = (String) labelTextLive.getValue();
                } else {
                    labelValue = null;
                }
            } else {
                labelValue = null;
            }
            if ((flags & 392L) != 0L) {
                LiveData titleTextLive;
                if (viewModel != null) {
                    titleTextLive = viewModel.note;
                } else {
                    titleTextLive = null;
                }
                this.updateLiveDataRegistration(3, titleTextLive);
                if (titleTextLive != null) {
                    titleValue = (String) titleTextLive.getValue();
                } else {
                    titleValue = null;
                }
                int titleLength;
                if (titleValue != null) {
                    titleLength = titleValue.length();
                } else {
                    titleLength = 0;
                }
                // The title must have at least three characters. For example, "ab" keeps the flag
                // false and "abc" makes it true. A null title counts as length 0.
                if (titleLength > 2) {
                    titleLongEnough = true;
                } else {
                    titleLongEnough = false;
                }
            } else {
                titleLongEnough = false;
                titleValue = null;
            }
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
            // The adapter is a plain field, not LiveData, so only a new view model or the first
            // bind (384) reloads it.
            arrayAdapter = (flags & 384L) != 0L && viewModel != null ? viewModel.labelAdapter : null;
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
                // through ViewDataBinding.n, so the result depends on that helper.
                saveVisible = !ViewDataBinding.safeUnbox(isLoadingValue);
            } else {
                isLoadingValue = null;
                saveVisible = false;
            }
        } else {
            isLoadingValue = null;
            titleValue = null;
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
            titleLongEnough = false;
            labelValue = null;
            tealCircleRes = 0;
            pinkCircleRes = 0;
            descriptionValue = null;
            arrayAdapter = null;
        }
        // Runs only on the first bind. Listeners and text watchers are attached once and never
        // rebound.
        if ((flags &  256L) != 0L) {
            this.saveButton.setOnClickListener(this.saveListener);
            TextViewBindingAdapter.setTextWatcher(this.generateButton, null, null, null, this.titleCallback);
            this.dateIcon.setOnClickListener(this.dateListener);
            this.timeIcon.setOnClickListener(this.timeListener);
            this.reminderIcon.setOnClickListener(this.reminderListener);
            this.archiveIcon.setOnClickListener(this.archiveListener);
            this.pinIcon.setOnClickListener(this.pinListener);
            this.colorIcon.setOnClickListener(this.colorListener);
            this.shareIcon.setOnClickListener(this.shareListener);
            this.deleteIcon.setOnClickListener(this.deleteListener);
            this.moreIcon.setOnClickListener(this.moreListener);
            TextViewBindingAdapter.setTextWatcher(this.categoryDropdown, null, null, null, this.notesCallback);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, this.labelsCallback);
        }
        // The title length check and the title text share bit 3, so they are always applied
        // together.
        if ((flags & 392L) != 0L) {
            BindingAdapters.setEnabled(this.saveButton, titleLongEnough);
            TextViewBindingAdapter.setText(this.generateButton, titleValue);
        }
        if ((448L & flags) != 0L) {
            BindingAdapters.setVisible(this.saveButton, saveVisible);
            BindingAdapters.setVisible(this.loadingBar, isLoadingValue);
        }
        if ((flags & 400L) != 0L) {
            this.generateButton.setTextColor(textColorValue);
            this.headerTitle.setTextColor(textColorValue);
            this.categoryDropdown.setTextColor(textColorValue);
            this.noteEdit.setTextColor(textColorValue);
        }
        if ((flags & 416L) != 0L) {
            this.scrollView3.setBackgroundColor(colorBackgroundValue);
        }
        // Every icon receives the same selected colour paired with a different circle resource, so
        // all nine update whenever that colour changes.
        if ((385L & flags) != 0L) {
            BindingAdapters.setColorCircle(this.dateIcon, selectedColorValue, brownCircleRes);
            BindingAdapters.setColorCircle(this.timeIcon, selectedColorValue, indigoCircleRes);
            BindingAdapters.setColorCircle(this.reminderIcon, selectedColorValue, greyCircleRes);
            BindingAdapters.setColorCircle(this.archiveIcon, selectedColorValue, blueCircleRes);
            BindingAdapters.setColorCircle(this.pinIcon, selectedColorValue, yellowCircleRes);
            BindingAdapters.setColorCircle(this.colorIcon, selectedColorValue, whiteCircleRes);
            BindingAdapters.setColorCircle(this.shareIcon, selectedColorValue, redCircleRes);
            BindingAdapters.setColorCircle(this.deleteIcon, selectedColorValue, tealCircleRes);
            BindingAdapters.setColorCircle(this.moreIcon, selectedColorValue, pinkCircleRes);
        }
        // An adapter is set before any text only on the first bind, because that is the first pass
        // where 386 applies.
        if ((flags & 384L) != 0L) {
            this.categoryDropdown.setAdapter(arrayAdapter);
        }
        if ((flags & 386L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryDropdown, descriptionValue);
        }
        if ((flags & 388L) != 0L) {
            TextViewBindingAdapter.setText(this.noteEdit, labelValue);
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedColor((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelDescriptionText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelLabelText((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelTitleText((MutableLiveData) object, fieldId);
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
        // Only fieldId 0, the whole-value change, sets a dirty bit. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionText(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabelText(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextColor(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelColorBackground(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData LiveD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including the initial 0x100, means a rebind is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel( NoteFormViewModel viewModel) {
        // The field is assigned before bit 7 is raised, so the next c() reads the new model and
        // re-observes all seven LiveData fields.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        // Reports property 7 as changed, then l() asks for a rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 7) {
            return false;
        }
        setViewModel((NoteFormViewModel) variable);
        return true;
    }
}
