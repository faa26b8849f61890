/*
 * Binds the sign-up form's seven LiveData fields to its views in both directions and turns a
 * submit click into a call to the view model. A change to any observed LiveData reaches
 * onFieldChange, which sets one dirty bit; setViewModel sets a bit that covers every field.
 * executeBindings then takes the bits and refreshes only the views that belong to them. Text
 * watchers added on the first pass write each edit back to the model's LiveData. That write makes
 * the observer fire again, so checks such as the name length and the phone pattern run again after
 * each edit.
 */
package app.databinding;

import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fb.keeper.BR;
import com.fb.keeper.R;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.ui.form.FormViewModel;
import app.ui.form.Launchers;

/**
 * Implements ClickCallback so that the IndexClickListener on the submit button sends its clicks
 * back to onItemClick.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding implements IndexClickListener.ClickCallback {


    /**
     * Views that have an id but no bound expression are placed in slots 11 to 15 by mapBindings
     * using this table. Views in slots 0 to 10 are found through their layout tags, and the
     * constructor clears those tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_pattern, 11);
        sViewsWithIds.put(R.id.passwordLayout, 12);
        sViewsWithIds.put(R.id.cnfPasswordLayout, 13);
        sViewsWithIds.put(R.id.loginLayout, 14);
        sViewsWithIds.put(R.id.login, 15);
    }
    /**
     * Bits 0x1 to 0x40 follow local fields 0 to 6: phone, confirmPassword, email, isValid, name, password
     * and isLoading. Bit 0x80 is the view model and 0x100 is the first bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the binding array, the root of the layout.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Built once in the constructor and attached to the submit button only on the first bind.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 16-entry array, slots 0 to 15, one slot for
        // each view this binding refers to.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order the base constructor expects. If the
        // layout put a different widget type in a slot, this cast would throw ClassCastException.
        // The 7 is the number of observed LiveData fields, local ids 0 to 6.
        super(bindingComponent, root, 7,
            (androidx.appcompat.widget.AppCompatEditText) bindings[8],
            (com.google.android.material.textfield.TextInputLayout) bindings[13],
            (androidx.appcompat.widget.AppCompatEditText) bindings[4],
            (com.google.android.material.textfield.TextInputLayout) bindings[3],
            (TextView) bindings[15],
            (Button) bindings[9],
            (LinearLayout) bindings[14],
            (androidx.appcompat.widget.AppCompatEditText) bindings[2],
            (com.google.android.material.textfield.TextInputLayout) bindings[1],
            (androidx.appcompat.widget.AppCompatEditText) bindings[7],
            (com.google.android.material.textfield.TextInputLayout) bindings[12],
            (androidx.appcompat.widget.AppCompatEditText) bindings[6],
            (com.google.android.material.textfield.TextInputLayout) bindings[5],
            (ProgressBar) bindings[10],
            (ImageView) bindings[11]);
        // Removes the lookup tags from slots 0 to 10 now that those views are held in fields.
        this.cnfPassword.setTag(null);
        this.email.setTag(null);
        this.emailLayout.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.nameLayout.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.phoneLayout.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is passed back to onItemClick for the submit button.
        this.clickListener = new IndexClickListener(this, 1);
        synchronized(this) {
            // Only the first-bind bit is set. Every block in executeBindings includes 0x100 in its
            // mask, so the first pass reads all fields and also attaches the listeners.
            mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same state as after construction. The next pass refreshes every view and attaches
            // the watchers and the click listener again.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 7 is accepted, the same id setViewModel reports through notifyPropertyChanged.
        // Any other id returns false. A non-null value of the wrong type throws on the cast.
        if (variableId != 7) {
            return false;
        }
        setViewModel((FormViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still set, including a first bind that has not run yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsValid((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelName((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for a whole-value change (BR._all). When true is returned,
     * the base class schedules the rebind.
     */
    private boolean onChangeViewModelPhone(MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads only to the submit button's enabled state being refreshed.
     */
    private boolean onChangeViewModelIsValid(MutableLiveData<java.lang.Boolean> ViewModelIsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 controls the visibility of both the submit button and the progress bar.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works against the same model.
        FormViewModel viewModel = this.viewModel;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.Boolean viewModelIsValidGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        // Applied only when the isLoading block below has run and set it, because both the read
        // and the write use mask 0x1c0.
        boolean submitButtonVisible = false;

        // The 0x1ff mask is the union of all nine bits. Each block below runs when its own field
        // changed, when the model was replaced (0x80) or on the first bind (0x100). For example,
        // 0x181 means phone, model or first bind.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                // Registering again on each read moves the observer to the new model's LiveData
                // after the model changes. A null source drops the observer for slot 0.
                updateLiveDataRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    viewModelConfirmPassword = viewModel.confirmPassword;
                }
                updateLiveDataRegistration(1, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<java.lang.String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateLiveDataRegistration(2, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelIsValid = null;
                if (viewModel != null) {
                    viewModelIsValid = viewModel.isValid;
                }
                updateLiveDataRegistration(3, viewModelIsValid);
                if (viewModelIsValid != null) {
                    viewModelIsValidGetValue = viewModelIsValid.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateLiveDataRegistration(4, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(5, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(6, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // safeUnbox turns null into false. So a null isLoading gives visible = true, and
                // TRUE gives visible = false, which hides the button.
                submitButtonVisible = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
        }
        // Each view update below uses the same mask as the read it depends on, so a view is only
        // written when its value was read in this pass.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.cnfPassword, viewModelConfirmPasswordGetValue);
        }
        // first pass only: attach the text watchers and the click listener
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only under the first-bind bit, so later passes that just refresh the text
            // leave the watchers as they are.
            TextViewBindingAdapter.setTextWatcher(this.cnfPassword, null, null, null, cnfPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.name, null, null, null, nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phone, null, null, null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
            // Email errors come from the adapter. The name and phone checks are inline below.
            BindingAdapters.setEmailError(this.emailLayout, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The raw Boolean is passed through, so a null isValid is left for BindingAdapters to
            // handle.
            BindingAdapters.setEnabled(this.submitButton, viewModelIsValidGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingAdapters.setVisible(this.submitButton, submitButtonVisible);
            // The two views run in opposite senses: with isLoading TRUE the progress bar is shown
            // and the submit button is hidden.
            BindingAdapters.setVisible(this.progressBar, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
            // Example: "Al" has length 2, which is below 3, so the name error is shown. "Ann" or a
            // null value clears it.
            this.nameLayout.setError(viewModelNameGetValue != null && viewModelNameGetValue.length() < 3 ? "Please enter a valid name" : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The password and confirm-password fields only get their text set here. No error is
            // computed for either of them in this pass.
            TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.phone, viewModelPhoneGetValue);
            // The phone field is checked with the platform phone pattern. A null value shows no
            // error.
            this.phoneLayout.setError(viewModelPhoneGetValue != null && !Patterns.PHONE.matcher(viewModelPhoneGetValue).matches() ? "Please enter a valid mobile number" : null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        FormViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.isLoading.setValue(Boolean.TRUE);
            // submit the form in the view model's scope
            Launchers.submit(viewModel);
        }
    }

    @Override
    public void setViewModel(@Nullable FormViewModel viewModel) {
        // Setting bit 0x80 makes every block read its field again and register against the new
        // model's LiveData, including when the model is null. notifyPropertyChanged(7) tells
        // observers of this binding that the variable changed.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Pushes each edit of the confirm-password field into the model's confirmPassword. The edit does nothing
     * while no model, or no confirmPassword LiveData, is set.
     */
    public InverseBindingListener cnfPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.ConfirmPassword
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(cnfPassword);
            // The model is read when the edit happens, not when the listener is created, so the
            // listener always follows the current model.
            FormViewModel viewModel = ActivitySignupBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelConfirmPassword = viewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Writing the email back triggers the registered observer. The next pass then calls
     * setEmailError with the new text, and the text adapter leaves the field alone because its
     * content is unchanged.
     */
    public InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.Email
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(email);
            FormViewModel viewModel = ActivitySignupBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelEmail = viewModel.email;
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Each keystroke sets bit 0x10 through the observer, so the three-character name rule is
     * checked again.
     */
    public InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.Name
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(name);
            FormViewModel viewModel = ActivitySignupBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Like the other watchers, it does nothing while no model is set, and the edit stays only in
     * the view.
     */
    public InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.Password
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(password);
            FormViewModel viewModel = ActivitySignupBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Writes the phone field back, so the phone pattern check runs again after each edit.
     */
    public InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.Phone
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(phone);
            FormViewModel viewModel = ActivitySignupBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(callbackArg0);
                }
            }
        }
    };
}
