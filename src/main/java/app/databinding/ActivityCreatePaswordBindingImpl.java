/*
 * Keeps a create-password form and a CreatePasswordViewModel in step in both directions. A
 * LiveData change reaches onFieldChange, which sets that field's bit in dirtyFlags;
 * executeBindings later takes and clears those bits under the lock, re-reads only the marked
 * fields and pushes them into the views. Text typed by the user flows back through the inverse
 * listeners into the matching LiveData, and a save click goes to onItemClick. Bit 0x400
 * (setViewModel) and bit 0x800 (first pass or invalidateAll) force every field to be re-read, and
 * only 0x800 attaches the text watchers and click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fb.keeper.BR;
import com.fb.keeper.R;
import com.google.android.material.textfield.TextInputLayout;

import app.clicks.IndexClickListener;
import app.keeper.password.Launchers;
import app.keeper.password.CreatePasswordViewModel;
import app.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.shared.base.util.prefs.store.Preferences;

/**
 * Binds the new password form to a CreatePasswordViewModel, keeping LiveData fields and input
 * views in sync both ways and handling the save click through IndexClickListener.
 */
public class ActivityCreatePaswordBindingImpl extends ActivityCreatePaswordBinding implements IndexClickListener.ClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to slots 11 through 18 of the
     * bindings array; slots 0 through 10 hold the views that have expressions.
     */
    public static final SparseIntArray SPARSE_VIEW_INDEX;

    static {
        SPARSE_VIEW_INDEX = new SparseIntArray();
        SPARSE_VIEW_INDEX.put(R.id.toolbar, 11);
        SPARSE_VIEW_INDEX.put(R.id.mainCard, 12);
        SPARSE_VIEW_INDEX.put(R.id.accountNameLayout, 13);
        SPARSE_VIEW_INDEX.put(R.id.usernameLayout, 14);
        SPARSE_VIEW_INDEX.put(R.id.passwordLayout, 15);
        SPARSE_VIEW_INDEX.put(R.id.optionalCard, 16);
        SPARSE_VIEW_INDEX.put(R.id.websiteLayout, 17);
        SPARSE_VIEW_INDEX.put(R.id.notesLayout, 18);
    }

    /**
     * Root view from slot 0, kept here because the base class has no field for it.
     */
    public final CoordinatorLayout rootLayout;
    /**
     * Each inverse listener copies one input's text into one LiveData.
     */
    public InverseBindingListener accountNameCallback= new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in accountName; the value goes to viewModel.name, not to a
            // field named after the view.
            String value = TextViewBindingAdapter.getTextString(accountName);
            // With no view model set yet, the typed text is dropped rather than queued.
            if(viewModel != null && viewModel.name != null) viewModel.name.setValue(value);
        }
    };
    public InverseBindingListener notesCallback= new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(notes);
            if(viewModel != null && viewModel.notes != null) viewModel.notes.setValue(value);
        }
    };
    public InverseBindingListener passwordCallback= new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(password);
            // This is the path by which typing a password reaches the view model; the rebind it
            // causes writes the same text back, which TextViewBindingAdapter.setText skips as
            // unchanged.
            if(viewModel != null && viewModel.passwordText != null) viewModel.passwordText.setValue(value);
        }
    };
    public InverseBindingListener labelCallback= new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(label);
            // Picking a suggestion from the label dropdown also changes the text, so a chosen
            // suggestion reaches viewModel.label this way too.
            if(viewModel != null && viewModel.label != null) viewModel.label.setValue(value);
        }
    };
    public InverseBindingListener usernameCallback= new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(username);
            if(viewModel != null && viewModel.username != null) viewModel.username.setValue(value);

        }
    };
    public InverseBindingListener websiteCallback= new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(website);
            if(viewModel != null && viewModel.website != null) viewModel.website.setValue(value);

        }
    };
    /**
     * Created once in the constructor with this binding as its callback, and attached to
     * saveButton only in the 0x800 pass.
     */
    public final View.OnClickListener clickListener;
    /**
     * Shows strengthLabel; held here because the base class has no field for it, and it has no
     * watcher, so it is display-only.
     */
    public final TextView strengthText;
    /**
     * Bits 0x1 to 0x200 mark changed LiveData fields in local-field order (label, strengthScore,
     * passwordText, strengthLabel, notes, username, isValid, name, website, isSaving), 0x400 a new
     * view model and 0x800 a full rebind. Guarded by synchronized(this); the initial -1 is
     * replaced with 0x800 before the constructor returns.
     */
    public long dirtyFlags = -1;


    public ActivityCreatePaswordBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills 19 slots: the 11 views with expressions at 0 to 10 and the eight views
        // placed by SPARSE_VIEW_INDEX at 11 to 18.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 19, null, SPARSE_VIEW_INDEX));
    }

    private ActivityCreatePaswordBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed LiveData fields, matching local ids 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange; the slot indices here must agree with
        // SPARSE_VIEW_INDEX and the layout, or views land in the wrong fields or the casts throw.
        super(dataBindingComponent, root, 10, (AppCompatEditText) bindings[1], (TextInputLayout) bindings[13], (Button) bindings[9], (CardView) bindings[12], (EditText) bindings[8], (TextInputLayout) bindings[18], (CardView) bindings[16], (AppCompatEditText) bindings[3], (TextInputLayout) bindings[15], (ProgressBar) bindings[10], (ProgressBar) bindings[4], (AppCompatAutoCompleteTextView) bindings[7], (Toolbar) bindings[11], (AppCompatEditText) bindings[2], (TextInputLayout) bindings[14], (EditText) bindings[6], (TextInputLayout) bindings[17]);
        // Clears the tags mapBindings used to match these views to their slots.
        accountName.setTag(null);
        saveButton.setTag(null);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.strengthText= (TextView) bindings[5];
        this.strengthText.setTag(null);

        this.notes.setTag(null);
        this.password.setTag(null);
        this.progressBar.setTag(null);
        this.strengthBar.setTag(null);
        this.label.setTag(null);
        this.username.setTag(null);
        this.website.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding,this);
        // onItemClick ignores the index, so the 1 does not change how a save click is handled.
        this.clickListener = new IndexClickListener(this, 1);
        // 0x800 lies inside every mask in executeBindings, so the first pass reads every field,
        // registers every observer and attaches the watchers.
        synchronized(this) { dirtyFlags = 0x800L; }
        requestRebind();
    }


    @Override
    public final void onItemClick(int index, View view) {
        // Reads the field into a local once, so the isSaving update and the launch use the same
        // view model; with none set, the click does nothing.
        CreatePasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Through the registered isSaving observer this sets bit 0x200, so the next
            // executeBindings swaps saveButton for progressBar; setValue is allowed here because
            // click handlers run on the main thread.
            viewModel.isSaving.setValue(Boolean.TRUE);
            String userId = Preferences.getPreference("userId", "-1");
            Launchers.addPasswordCoroutine(viewModel, userId);
        }

    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A single read of viewModel keeps this pass consistent; a later setViewModel sets 0x400
        // and triggers another pass.
        CreatePasswordViewModel viewModel = this.viewModel;
        String viewModelNameGetValue = null;
        String viewModelWebsiteGetValue = null;
        String viewModelPasswordTextGetValue = null;
        String viewModelNotesGetValue = null;
        String viewModelLabelGetValue = null;
        boolean saveButtonVisible= false;
        Boolean viewModelIsValidGetValue= null;
        ArrayAdapter viewModelLabelAdapter = null;
        Integer viewModelStrengthScoreGetValue = null;
        String viewModelStrengthLabelGetValue = null;
        String viewModelUsernameGetValue = null;
        Boolean viewModelIsSavingGetValue = null;
        LiveData<String> viewModelLabel = null;
        LiveData<Integer> viewModelStrengthScore = null;
        LiveData<String> viewModelPasswordText = null;
        LiveData<String> viewModelStrengthLabel = null;
        LiveData<String> viewModelNotes = null;
        LiveData<String> viewModelUsername = null;
        LiveData<Boolean> viewModelIsValid = null;
        LiveData<String> viewModelName = null;
        LiveData<String> viewModelWebsite = null;
        LiveData<Boolean> viewModelIsSaving = null;

        // Skips every read when no bit is set; 0xfff covers all twelve bits.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each mask ORs the field's own bit with 0xc00, so a new viewModel or the first pass
            // re-reads every field; e.g. label uses 0x1 | 0xc00 = 0xc01.
            if ((dirtyFlags & 0xc01L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabel = viewModel.label;
                        }
                        // Moves the observer for local field 0 to the current label LiveData and
                        // drops any earlier one; with no view model the null argument only removes
                        // it. The id must match case 0 in onFieldChange.
                        updateLiveDataRegistration(0, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read viewModel.label.getValue()
                            viewModelLabelGetValue = viewModelLabel.getValue();
                        }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.strengthScore
                            viewModelStrengthScore = viewModel.strengthScore;
                        }
                        // Local field 1; its bit 0x2 drives strengthBar's progress further down.
                        updateLiveDataRegistration(1, viewModelStrengthScore);


                        if (viewModelStrengthScore != null) {
                            // read viewModel.strengthScore.getValue()
                            viewModelStrengthScoreGetValue = viewModelStrengthScore.getValue();
                        }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordText
                            viewModelPasswordText = viewModel.passwordText;
                        }
                        updateLiveDataRegistration(2, viewModelPasswordText);


                        if (viewModelPasswordText != null) {
                            // read viewModel.passwordText.getValue()
                            viewModelPasswordTextGetValue = viewModelPasswordText.getValue();
                        }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.strengthLabel
                            viewModelStrengthLabel = viewModel.strengthLabel;
                        }
                        updateLiveDataRegistration(3, viewModelStrengthLabel);


                        if (viewModelStrengthLabel != null) {
                            // read viewModel.strengthLabel.getValue()
                            viewModelStrengthLabelGetValue = viewModelStrengthLabel.getValue();
                        }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.notes
                            viewModelNotes = viewModel.notes;
                        }
                        updateLiveDataRegistration(4, viewModelNotes);


                        if (viewModelNotes != null) {
                            // read viewModel.notes.getValue()
                            viewModelNotesGetValue = viewModelNotes.getValue();
                        }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.username
                            viewModelUsername = viewModel.username;
                        }
                        updateLiveDataRegistration(5, viewModelUsername);


                        if (viewModelUsername != null) {
                            // read viewModel.username.getValue()
                            viewModelUsernameGetValue = viewModelUsername.getValue();
                        }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isValid
                            viewModelIsValid = viewModel.isValid;
                        }
                        updateLiveDataRegistration(6, viewModelIsValid);


                        if (viewModelIsValid != null) {
                            // read viewModel.isValid.getValue()
                            viewModelIsValidGetValue = viewModelIsValid.getValue();
                        }
            }
            // labelAdapter is a plain field, not LiveData, so it has no observer and is re-read
            // only under 0xc00: a new adapter on the same view model shows up only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.labelAdapter
                            viewModelLabelAdapter = viewModel.labelAdapter;
                        }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        // Local field 7 is name, whose bit 0x80 drives the accountName view below.
                        updateLiveDataRegistration(7, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
            }
            // 0xd00 is 0x100 | 0xc00; website's own bit falls inside this range.
            if ((dirtyFlags & 0xd00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.website
                            viewModelWebsite = viewModel.website;
                        }
                        updateLiveDataRegistration(8, viewModelWebsite);


                        if (viewModelWebsite != null) {
                            // read viewModel.website.getValue()
                            viewModelWebsiteGetValue = viewModelWebsite.getValue();
                        }
            }
            // safeUnbox turns a null isSaving into false, so with no value the save button counts
            // as visible; e.g. isSaving true gives saveButtonVisible false, and progressBar gets
            // TRUE.
            if ((dirtyFlags & 0xe00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSaving
                            viewModelIsSaving = viewModel.isSaving;
                        }
                        updateLiveDataRegistration(9, viewModelIsSaving);


                        if (viewModelIsSaving != null) {
                            // read viewModel.isSaving.getValue()
                            viewModelIsSavingGetValue = viewModelIsSaving.getValue();
                        }

                // read !(viewModel.isSaving.getValue())
                saveButtonVisible = !ViewDataBinding.safeUnbox(viewModelIsSavingGetValue);

            }
        }
        // setText leaves the view untouched when the text is equal, so echoing typed text back
        // does not move the cursor or fire the watcher again.
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(accountName, viewModelNameGetValue);
        }
        // Runs only on the 0x800 pass, not on setViewModel's 0x400, because the callbacks read
        // this.viewModel when they fire and so follow a new view model without being reattached;
        // setTextWatcher replaces the watcher it added before, so invalidateAll does not stack
        // them.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.accountName, null, null, null, accountNameCallback);
                    this.saveButton.setOnClickListener(clickListener);
                    TextViewBindingAdapter.setTextWatcher(this.notes, null, null, null, notesCallback);
                    TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordCallback);
                    TextViewBindingAdapter.setTextWatcher(this.label, null, null, null, labelCallback);
                    TextViewBindingAdapter.setTextWatcher(this.username, null, null, null, usernameCallback);
                    TextViewBindingAdapter.setTextWatcher(this.website, null, null, null, websiteCallback);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Passes the Boolean as is, which is null when isValid holds no value or there is no
            // view model.
            BindingAdapters.setEnabled(this.saveButton, viewModelIsValidGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The save button and progress bar show opposite states while isSaving toggles.
            BindingAdapters.setVisible(this.saveButton, saveButtonVisible);
            BindingAdapters.setVisible(this.progressBar, viewModelIsSavingGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.strengthText, viewModelStrengthLabelGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapter.setText(this.notes, viewModelNotesGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.password, viewModelPasswordTextGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // A null score leaves the bar as it was; unboxing null for setProgress would throw.
            if (viewModelStrengthScoreGetValue != null) {
                        this.strengthBar.setProgress(viewModelStrengthScoreGetValue);
                    }
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The adapter is null when there is no view model.
            this.label.setAdapter(viewModelLabelAdapter);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelLabelGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.username, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.website, viewModelWebsiteGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping pending field bits, but 0x800 lies inside every mask,
        // so every view is refreshed and the watchers are reattached.
        synchronized(this) { dirtyFlags = 0x800L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so the generic setVariable path does not set the view model;
        // callers use setViewModel.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including after construction until the first pass runs.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, 0 to 9, and the casts follow
        // the same order, with isValid as plain LiveData. Unknown ids return false and mark
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStrengthScore((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelStrengthLabel((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelNotes((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelUsername((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsValid((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelWebsite((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsSaving((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(MutableLiveData<String> ViewModelLabel, int fieldId) {
        // LiveData changes arrive with BR._all, so this is the branch taken; returning true makes
        // the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrengthScore(MutableLiveData<Integer> ViewModelStrengthScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(MutableLiveData<String> ViewModelPasswordText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrengthLabel(MutableLiveData<String> ViewModelStrengthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotes(MutableLiveData<String> ViewModelNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(MutableLiveData<String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * isValid is only read; no inverse listener writes to it.
     */
    private boolean onChangeViewModelIsValid(LiveData<Boolean> ViewModelIsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebsite(MutableLiveData<String> ViewModelWebsite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaving(MutableLiveData<Boolean> ViewModelIsSaving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Set among others by onItemClick's isSaving update; bit 0x200 drives the
                    // visibility of saveButton and progressBar.
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CreatePasswordViewModel Variable) {
        this.viewModel = Variable;
        synchronized(this) {
            // 0x400 is inside every field mask through 0xc00, so a new view model re-reads every
            // field and moves every observer to its LiveData, but leaves the watchers in place.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame share one pass.
        super.requestRebind();
    }

}
