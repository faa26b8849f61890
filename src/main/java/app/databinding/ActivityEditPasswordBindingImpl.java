/*
 * Binds the password edit screen to a CreatePasswordViewModel in both directions. Ten LiveData
 * fields of the model are observed under local field ids 0–9, and a change sets that id's bit in
 * dirtyFlags. A new model sets 0x400 and a full refresh sets 0x800. executeBindings takes and
 * clears those bits under the lock, re-reads only the fields whose masks match, and pushes the
 * values into the views. Text edits flow back through the InverseBindingListener fields into the
 * model's MutableLiveData, and the save button goes through onItemClick to mark the model as
 * saving and start the update.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fb.keeper.BR;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.keeper.password.CreatePasswordViewModel;
import app.keeper.password.Launchers;
import app.shared.base.util.prefs.store.Preferences;

public class ActivityEditPasswordBindingImpl extends ActivityEditPasswordBinding implements IndexClickListener.ClickCallback {
    
    /**
     * Maps resource ids to slots 11–18 of the array that mapBindings fills. Slots 0–10 have no
     * entry here, so they are located without this map.
     */
    public static final SparseIntArray viewIdMap;
    
    static {
        viewIdMap = new SparseIntArray();
        ActivityEditPasswordBindingImpl.viewIdMap.put(com.fb.keeper.R.id.toolbar, 11);
        ActivityEditPasswordBindingImpl.viewIdMap.put(com.fb.keeper.R.id.mainCard, 12);
        ActivityEditPasswordBindingImpl.viewIdMap.put(com.fb.keeper.R.id.accountNameLayout, 13);
        ActivityEditPasswordBindingImpl.viewIdMap.put(com.fb.keeper.R.id.usernameLayout, 14);
        ActivityEditPasswordBindingImpl.viewIdMap.put(com.fb.keeper.R.id.passwordLayout, 15);
        ActivityEditPasswordBindingImpl.viewIdMap.put(com.fb.keeper.R.id.optionalCard, 16);
        ActivityEditPasswordBindingImpl.viewIdMap.put(com.fb.keeper.R.id.websiteLayout, 17);
        ActivityEditPasswordBindingImpl.viewIdMap.put(com.fb.keeper.R.id.notesLayout, 18);
    }
    
    /**
     * Exists only in this subclass: coordinatorLayout is slot 0 (the root) and strengthText is
     * slot 5, so both are cast in the private constructor rather than passed to the base.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final TextView strengthText;
    /**
     * Built once in the constructor and attached to saveButton only when bit 0x800 is set.
     */
    public final View.OnClickListener saveClickListener;
    // Two-way bindings: each listener pushes the edited text back into the view model.
    public InverseBindingListener accountNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads the view's current text as a String. With a null model or a null
            // name field the edit is dropped without error, so typing before setViewModel changes
            // only the view.
            String userInput = TextViewBindingAdapter.getTextString(accountName);
            CreatePasswordViewModel viewModel = editViewModel;
            if (viewModel != null) {
                MutableLiveData<String> name = viewModel.name;
                if (name != null) {
                    name.setValue(userInput);
                }
            }
        }
    };
    public InverseBindingListener notesWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as accountNameWatcher, writing into notes. setValue is a main-thread
            // LiveData call, and text-change callbacks arrive on the main thread.
            String userInput = TextViewBindingAdapter.getTextString(notes);
            CreatePasswordViewModel viewModel = editViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNotes = viewModel.notes;
                if (viewModelNotes != null) {
                    viewModelNotes.setValue(userInput);
                }
            }
        }
    };
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes only passwordText. strengthScore and strengthLabel are separate LiveData
            // observed as fields 1 and 3, so the strength views refresh only when those values
            // themselves change.
            String userInput = TextViewBindingAdapter.getTextString(password);
            CreatePasswordViewModel viewModel = editViewModel;
            if (viewModel != null) {
                MutableLiveData<String> passwordText = viewModel.passwordText;
                if (passwordText != null) {
                    passwordText.setValue(userInput);
                }
            }
        }
    };
    public InverseBindingListener labelWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // label is an autocomplete view. Both typed text and text filled in from a picked
            // suggestion change the view's text, so both reach the model here.
            String userInput = TextViewBindingAdapter.getTextString(label);
            CreatePasswordViewModel viewModel = editViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLabel = viewModel.label;
                if (viewModelLabel != null) {
                    viewModelLabel.setValue(userInput);
                }
            }
        }
    };
    public InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes into username. When the model or its username field is null, the typed value
            // stays only in the view.
            String userInput = TextViewBindingAdapter.getTextString(username);
            CreatePasswordViewModel viewModel = editViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelUsername = viewModel.username;
                if (viewModelUsername != null) {
                    viewModelUsername.setValue(userInput);
                }
            }
        }
    };
    public InverseBindingListener websiteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes into website. Like the other listeners, it reads editViewModel at call time,
            // so it follows whichever model was set last.
            String userInput = TextViewBindingAdapter.getTextString(website);
            CreatePasswordViewModel viewModel = editViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelWebsite = viewModel.website;
                if (viewModelWebsite != null) {
                    viewModelWebsite.setValue(userInput);
                }
            }
        }
    };
    /**
     * Bit n (0–9) marks local field n as changed, 0x400 marks a new view model, and 0x800 marks a
     * full refresh. It is read and reset under this object's lock.
     */
    public long dirtyFlags;
    
    public ActivityEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root for 19 views and returns them indexed by slot. The private
        // constructor then casts each slot to the view type it expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }
    
    private ActivityEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, matching the ids 0–9 used with
        // updateLiveDataRegistration. Slot indices must agree with viewIdMap, or a cast here
        // throws ClassCastException.
        super(bindingComponent, root, 10, (AppCompatEditText)bindings[1], (TextInputLayout)bindings[13], (Button)bindings[9], (CardView)bindings[12], (EditText)bindings[8], (TextInputLayout)bindings[18], (CardView)bindings[16], (AppCompatEditText)bindings[3], (TextInputLayout)bindings[15], (ProgressBar)bindings[10], (ProgressBar)bindings[4], (AppCompatAutoCompleteTextView)bindings[7], (Toolbar)bindings[11], (AppCompatEditText)bindings[2], (TextInputLayout)bindings[14], (EditText)bindings[6], (TextInputLayout)bindings[17]);
        // Briefly sets every bit. The locked assignment below narrows it to 0x800 before any
        // rebind is requested.
        this.dirtyFlags = -1;
        this.accountName.setTag(null);
        this.saveButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout)bindings[0];
        this.coordinatorLayout.setTag(null);
        this.strengthText = (TextView)bindings[5];
        this.strengthText.setTag(null);
        this.notes.setTag(null);
        this.password.setTag(null);
        this.passwordLayout.setTag(null);
        this.strengthBar.setTag(null);
        this.label.setTag(null);
        this.username.setTag(null);
        this.website.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, so a lookup of
        // the binding from the root view returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Builds the listener with sourceId 1. onItemClick never reads sourceId, so every click on
        // saveButton takes the same save path.
        this.saveClickListener = new IndexClickListener(this, 1);
        // Marks every binding as dirty so the first pass binds everything.
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        // requestRebind schedules executeBindings rather than running it here, so the views keep
        // their layout text until that pass.
        this.requestRebind();
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Reading the field once keeps the same model for both the isSaving update and the launch.
        // With no model, the click does nothing.
        final CreatePasswordViewModel viewModel = this.editViewModel;
        if (viewModel != null) {
            // Shows the busy state first: isSaving drives the progress layout and hides the save
            // button, so the button cannot be pressed again while the coroutine runs.
            viewModel.isSaving.setValue(true);
            // "-1" is the fallback when no userId preference is stored, and it is passed on
            // unchanged.
            final String userId = Preferences.getPreference("userId", "-1");
            // Launches the update coroutine in the view model's scope.
            Launchers.updatePasswordCoroutine(viewModel, userId);
        }
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits inside the lock means any change that arrives during
            // this pass sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A local copy keeps every block of this pass reading the same model, even if setViewModel
        // runs meanwhile.
        final CreatePasswordViewModel editViewModel = this.editViewModel;
        String labelValue;
        String passwordValue;
        String strengthLabel;
        String notesValue;
        String usernameValue;
        Boolean validValue;
        ArrayAdapter labelAdapter;
        String nameValue;
        Boolean savingValue;
        boolean saveVisible;
        Integer strengthScoreValue;
        String websiteValue;
        // 0xFFF covers bits 0–11. When none is set, the else branch nulls every local, and no view
        // update below fires, because each of their masks lies inside 0xFFF.
        if ((dirtyFlags & 0xFFFL) != 0L) {
            // Each field block tests its own bit plus 0xC00. A new view model, or the first pass,
            // must re-register the observer and re-read every field. For example, label uses 0x001
            // | 0xC00 = 0xC01.
            if ((dirtyFlags & 0xC01L) != 0x0L) {
                LiveData label;
                if (editViewModel != null) {
                    label = editViewModel.label;
                }
                else {
                    label = null;
                }
                // Re-registering keeps local field id 0 observing the current label LiveData. When
                // the view model or field is null, it drops the observer instead.
                this.updateLiveDataRegistration(0, label);
                if (label != null) {
                    labelValue = (String)label.getValue();
                }
                else {
                    labelValue = null;
                }
            }
            else {
                labelValue = null;
            }
            if ((dirtyFlags & 0xC02L) != 0x0L) {
                LiveData strengthScore;
                if (editViewModel != null) {
                    strengthScore = editViewModel.strengthScore;
                }
                else {
                    strengthScore = null;
                }
                // Field id 1 pairs with case 1 in onFieldChange, which sets bit 0x2, the bit
                // tested in 0xC02 above. Every field pairs its id and bit the same way.
                this.updateLiveDataRegistration(1, strengthScore);
                if (strengthScore != null) {
                    strengthScoreValue = (Integer)strengthScore.getValue();
                }
                else {
                    strengthScoreValue = null;
                }
            }
            else {
                strengthScoreValue = null;
            }
            if ((dirtyFlags & 0xC04L) != 0x0L) {
                LiveData passwordText;
                if (editViewModel != null) {
                    passwordText = editViewModel.passwordText;
                }
                else {
                    passwordText = null;
                }
                this.updateLiveDataRegistration(2, passwordText);
                if (passwordText != null) {
                    passwordValue = (String)passwordText.getValue();
                }
                else {
                    passwordValue = null;
                }
            }
            else {
                passwordValue = null;
            }
            if ((dirtyFlags & 0xC08L) != 0x0L) {
                LiveData strengthLabelData;
                if (editViewModel != null) {
                    strengthLabelData = editViewModel.strengthLabel;
                }
                else {
                    strengthLabelData = null;
                }
                this.updateLiveDataRegistration(3, strengthLabelData);
                if (strengthLabelData != null) {
                    strengthLabel = (String)strengthLabelData.getValue();
                }
                else {
                    strengthLabel = null;
                }
            }
            else {
                strengthLabel = null;
            }
            if ((dirtyFlags & 0xC10L) != 0x0L) {
                LiveData notesData;
                if (editViewModel != null) {
                    notesData = editViewModel.notes;
                }
                else {
                    notesData = null;
                }
                this.updateLiveDataRegistration(4, notesData);
                if (notesData != null) {
                    notesValue = (String)notesData.getValue();
                }
                else {
                    notesValue = null;
                }
            }
            else {
                notesValue = null;
            }
            if ((dirtyFlags & 0xC20L) != 0x0L) {
                LiveData username;
                if (editViewModel != null) {
                    username = editViewModel.username;
                }
                else {
                    username = null;
                }
                this.updateLiveDataRegistration(5, username);
                if (username != null) {
                    usernameValue = (String)username.getValue();
                }
                else {
                    usernameValue = null;
                }
            }
            else {
                usernameValue = null;
            }
            if ((dirtyFlags & 0xC40L) != 0x0L) {
                LiveData isValid;
                if (editViewModel != null) {
                    isValid = editViewModel.isValid;
                }
                else {
                    isValid = null;
                }
                this.updateLiveDataRegistration(6, isValid);
                if (isValid != null) {
                    // isValid is read as a boxed Boolean, so a LiveData with no value yet gives
                    // null here, and that null is passed on as-is to the save button.
                    validValue = (Boolean)isValid.getValue();
                }
                else {
                    validValue = null;
                }
            }
            else {
                validValue = null;
            }
            // labelAdapter is a plain field, not LiveData. Nothing observes it, so it is re-read
            // only when the model is replaced or everything is refreshed.
            labelAdapter = (dirtyFlags & 0xC00L) != 0x0L && editViewModel != null ? editViewModel.labelAdapter : null;
            if ((dirtyFlags & 0xC80L) != 0x0L) {
                LiveData name;
                if (editViewModel != null) {
                    name = editViewModel.name;
                }
                else {
                    name = null;
                }
                // Id 7 for name pairs with bit 0x80, which matches mask 0xC80 here and in the
                // accountName update below.
                this.updateLiveDataRegistration(7, name);
                if (name != null) {
                    nameValue = (String)name.getValue();
                }
                else {
                    nameValue = null;
                }
            }
            else {
                nameValue = null;
            }
            // Website is bit 8 (0x100), giving a mask of 0x100 | 0xC00 = 0xD00.
            if ((dirtyFlags & 0xD00L) != 0x0L) {
                LiveData website;
                if (editViewModel != null) {
                    website = editViewModel.website;
                }
                else {
                    website = null;
                }
                this.updateLiveDataRegistration(8, website);
                if (website != null) {
                    websiteValue = (String)website.getValue();
                }
                else {
                    websiteValue = null;
                }
            }
            else {
                websiteValue = null;
            }
            // isSaving is bit 9 (0x200), giving a mask of 0x200 | 0xC00 = 0xE00.
            if ((dirtyFlags & 0xE00L) != 0x0L) {
                LiveData isSaving;
                if (editViewModel != null) {
                    isSaving = editViewModel.isSaving;
                }
                else {
                    isSaving = null;
                }
                this.updateLiveDataRegistration(9, isSaving);
                if (isSaving != null) {
                    savingValue = (Boolean)isSaving.getValue();
                }
                else {
                    savingValue = null;
                }
                // A null saving value unboxes to false, so the save button shows while nothing is
                // saving.
                saveVisible = !ViewDataBinding.safeUnbox(savingValue);
            }
            else {
                savingValue = null;
                // This false is never applied, because the 0xE00 view update below is skipped
                // under the same condition that reaches this branch.
                saveVisible = false;
            }
        }
        else {
            savingValue = null;
            websiteValue = null;
            strengthScoreValue = null;
            labelValue = null;
            nameValue = null;
            strengthLabel = null;
            notesValue = null;
            saveVisible = false;
            usernameValue = null;
            passwordValue = null;
            validValue = null;
            labelAdapter = null;
        }
        if ((dirtyFlags & 0xC80L) != 0x0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // That ends the cycle in which setText fires accountNameWatcher, which sets name,
            // which sets bit 0x80 again.
            TextViewBindingAdapter.setText(this.accountName, nameValue);
        }
        // Only bit 0x800 installs the text listeners and the click listener, so they are attached
        // on the first pass and on invalidateAll, not when a new model arrives. With null
        // before/on/after callbacks, only the inverse listener runs on each text change.
        if ((dirtyFlags & 0x800L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.accountName, null, null, null, this.accountNameWatcher);
            this.saveButton.setOnClickListener(this.saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.notes, null, null, null, this.notesWatcher);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.label, null, null, null, this.labelWatcher);
            TextViewBindingAdapter.setTextWatcher(this.username, null, null, null, this.usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.website, null, null, null, this.websiteWatcher);
        }
        if ((dirtyFlags & 0xC40L) != 0x0L) {
            // validValue may be null here; it is handed to the adapter unconverted.
            BindingAdapters.setEnabled(this.saveButton, validValue);
        }
        if ((dirtyFlags & 0xE00L) != 0x0L) {
            BindingAdapters.setVisible(this.saveButton, saveVisible);
            // The progress bar receives the raw Boolean, which may be null, while the save
            // button gets its negation.
            BindingAdapters.setVisible(this.progressBar, savingValue);
        }
        if ((dirtyFlags & 0xC08L) != 0x0L) {
            TextViewBindingAdapter.setText(this.strengthText, strengthLabel);
        }
        if ((dirtyFlags & 0xC10L) != 0x0L) {
            TextViewBindingAdapter.setText(this.notes, notesValue);
        }
        if ((dirtyFlags & 0xC04L) != 0x0L) {
            TextViewBindingAdapter.setText(this.password, passwordValue);
        }
        if ((dirtyFlags & 0xC02L) != 0x0L) {
            ProgressBar bar = this.strengthBar;
            // A null score, or the field not being re-read in this pass, leaves the bar's progress
            // where it was.
            if (strengthScoreValue != null) {
                bar.setProgress(strengthScoreValue.intValue());
            }
        }
        if ((dirtyFlags & 0xC00L) != 0x0L) {
            // Runs only for a new model or a full refresh, matching how labelAdapter was read
            // above. A null model therefore sets a null adapter.
            this.label.setAdapter(labelAdapter);
        }
        if ((dirtyFlags & 0xC01L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, labelValue);
        }
        if ((dirtyFlags & 0xC20L) != 0x0L) {
            TextViewBindingAdapter.setText(this.username, usernameValue);
        }
        if ((dirtyFlags & 0xD00L) != 0x0L) {
            TextViewBindingAdapter.setText(this.website, websiteValue);
        }
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        final boolean handled = true;
        // Local field n maps to bit 1 << n. For example, a change to username (field 5) sets 32 =
        // 0x20, which matches mask 0xC20 in executeBindings. Only BR._all sets a bit, and
        // returning true lets the base class schedule the rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 9: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                        return handled;
                    }
                }
                return false;
            }
            case 8: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                        return handled;
                    }
                }
                return false;
            }
            case 7: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                        return handled;
                    }
                }
                return false;
            }
            case 6: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return handled;
                    }
                }
                return false;
            }
            case 5: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                        return handled;
                    }
                }
                return false;
            }
            case 4: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                        return handled;
                    }
                }
                return false;
            }
            case 3: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        return handled;
                    }
                }
                return false;
            }
            case 2: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        return handled;
                    }
                }
                return false;
            }
            case 1: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return handled;
                    }
                }
                return false;
            }
            case 0: {
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return handled;
                    }
                }
                return false;
            }
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, any pending bits. 0x800 alone already lies in every mask,
            // so each field is re-read, and the listeners are attached again too.
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns false for every variable id, so a generic variable call never sets the model;
        // setViewModel is the only way in.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one still waiting for the scheduled pass, counts as pending.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void setViewModel(final CreatePasswordViewModel editViewModel) {
        this.editViewModel = editViewModel;
        synchronized (this) {
            // 0x400 re-reads and re-registers every field but does not reattach the listeners
            // (0x800). Those stay from the first pass and read editViewModel on each change, so
            // they pick up the new model.
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(7);
        // The rebind is requested after the bit is set under the lock, so the scheduled pass sees
        // 0x400.
        super.requestRebind();
    }
}
