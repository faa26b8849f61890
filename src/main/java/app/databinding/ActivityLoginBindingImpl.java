/*
 * Binds the login form to a LoginViewModel in both directions. The email and password LiveData
 * values fill the two inputs and their error hints, formValid enables the submit button, and edits
 * flow back through the two inverse listeners. A long of dirty bits records what changed: 0x1
 * password, 0x2 formValid, 0x4 email, 0x8 view model and 0x10 full rebind. setViewModel,
 * invalidateAll and onFieldChange set bits, and executeBindings clears them and updates only the
 * affected views. The LiveData observers registered there under local ids 0 to 2 route later
 * changes back through onFieldChange, and a submit click reaches onItemClick through
 * IndexClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.login.widget.LoginButton;
import com.fb.keeper.BR;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.ui.login.LoginViewModel;
import app.ui.login.Launchers;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements IndexClickListener.ClickCallback {
    
    /**
     * Gives the bindings-array slot for each view that has an id. Slots 6 to 16 come from this
     * map, and slots 0 to 5 hold the root and the bound views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created once in the constructor with source id 1, and attached to the submit button on a
     * full rebind.
     */
    public final View.OnClickListener loginClickListener;
    public final RelativeLayout rootLayout;
    // Two-way bindings: each listener pushes the edited text back into the view model.
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String userInput = TextViewBindingAdapter.getTextString(emailInput);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // With no view model, or a null email LiveData, the edit is not stored and stays only
            // in the view.
            if (viewModel != null) {
                MutableLiveData<String> email = viewModel.email;
                if (email != null) {
                    email.setValue(userInput);
                }
            }
        }
    };
    /**
     * Works like emailWatcher for the password input, writing to viewModel.password under the same
     * null checks.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String userInput = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> password = viewModel.password;
                if (password != null) {
                    password.setValue(userInput);
                }
            }
        }
    };
    /**
     * Guarded by this. executeBindings reads and zeroes it together, other callers OR bits in, and
     * the constructor and invalidateAll overwrite it with 0x10.
     */
    public long dirtyFlags;
    
    static {
        viewIdMap.put(com.fb.keeper.R.id.top_pattern, 6);
        viewIdMap.put(com.fb.keeper.R.id.title, 7);
        viewIdMap.put(com.fb.keeper.R.id.login_label, 8);
        viewIdMap.put(com.fb.keeper.R.id.login, 9);
        viewIdMap.put(com.fb.keeper.R.id.forgotPassword, 10);
        viewIdMap.put(com.fb.keeper.R.id.progress_bar, 11);
        viewIdMap.put(com.fb.keeper.R.id.signup, 12);
        viewIdMap.put(com.fb.keeper.R.id.register, 13);
        viewIdMap.put(com.fb.keeper.R.id.socialLogin, 14);
        viewIdMap.put(com.fb.keeper.R.id.fbLogin, 15);
        viewIdMap.put(com.fb.keeper.R.id.googleLogin, 16);
    }
    
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, one slot for each view index from 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }
    
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots: 0 password, 1 formValid, 2 email. View slots follow
        // the layout, so for example slot 2 is the email input and slot 1 is its layout.
        super(bindingComponent, root, 3, (AppCompatEditText)bindings[2], (TextInputLayout)bindings[1], (LoginButton)bindings[15], (TextView)bindings[10], (CardView)bindings[16], (LinearLayout)bindings[9], (Button)bindings[5], (TextView)bindings[8], (AppCompatEditText)bindings[4], (TextInputLayout)bindings[3], (ProgressBar)bindings[11], (TextView)bindings[13], (LinearLayout)bindings[12], (CardView)bindings[14], (TextView)bindings[7], (ImageView)bindings[6]);
        // The 0x10 set below replaces this before requestRebind, so executeBindings never sees
        // this value from the constructor.
        this.dirtyFlags = -1;
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        // Lets ViewDataBinding find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.loginClickListener = new IndexClickListener(this, 1);
        // Marks every binding as dirty so the first pass binds everything.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    /**
     * sourceId is not read because only the submit button uses this callback. Loading is set to
     * true first, and then the email login starts with the same model. With no view model the
     * click does nothing.
     */
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loading.setValue(true);
            Launchers.loginWithEmail(viewModel);
        }
    }
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // The snapshot and the clear happen under one lock, so a change that arrives while views
        // are being updated sets its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginViewModel viewModel = this.viewModel;
        boolean formValidValue = false;
        String passwordValue;
        String emailValue;
        // 0x1F covers every bit. When none is set, both strings stay null and each later check
        // fails, because every later mask is a subset of these bits.
        if ((dirtyFlags & 0x1FL) != 0L) {
            // 0x19 is password (0x1), view model (0x8) and full rebind (0x10), so a new model also
            // re-reads and re-registers its password LiveData.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                LiveData password;
                if (viewModel != null) {
                    password = viewModel.password;
                }
                else {
                    password = null;
                }
                // Slot 0 now observes the current model's password and replaces any LiveData from
                // an earlier model. Passing null drops the observer.
                this.updateLiveDataRegistration(0, password);
                if (password != null) {
                    passwordValue = (String)password.getValue();
                }
                else {
                    passwordValue = null;
                }
            }
            else {
                passwordValue = null;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                LiveData formValid;
                if (viewModel != null) {
                    formValid = viewModel.formValid;
                }
                else {
                    formValid = null;
                }
                this.updateLiveDataRegistration(1, formValid);
                // safeUnbox turns a null LiveData or a null value into false, so the submit button
                // stays disabled until formValid holds true.
                formValidValue = ViewDataBinding.safeUnbox(formValid != null ? (Boolean)formValid.getValue() : null);
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                LiveData email;
                if (viewModel != null) {
                    email = viewModel.email;
                }
                else {
                    email = null;
                }
                this.updateLiveDataRegistration(2, email);
                if (email != null) {
                    emailValue = (String)email.getValue();
                }
                else {
                    emailValue = null;
                }
            }
            else {
                emailValue = null;
            }
        }
        else {
            emailValue = null;
            passwordValue = null;
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
            // The email layout is also bound to the email text on each change.
            BindingAdapters.setEmailError(this.emailLayout, emailValue);
        }
        // Watchers and the click listener are attached only on a full rebind (0x10), not on every
        // data change.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailWatcher);
            this.submitButton.setOnClickListener(this.loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.submitButton.setEnabled(formValidValue);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
            // Example: "abc" has length 3 and gets the message, and an empty string does too.
            // "abcdef" (length 6) or a null value clears the error.
            this.passwordLayout.setError(passwordValue != null && passwordValue.length() < 6 ? "Password must contain at least 6 characters" : null);
        }
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only BR._all, a change of the LiveData value itself, sets a bit: field 0 sets 0x1, field
        // 1 sets 0x2 and field 2 sets 0x4. A true result leads to a rebind, while unknown ids and
        // other field ids return false.
        int changed = 0;
        switch (localFieldId) {
            default: {
                changed = 0;
                break;
            }
            case 2: {
                changed = 0;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        changed = 1;
                    }
                    break;
                }
                break;
            }
            case 1: {
                changed = 0;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        changed = 1;
                    }
                    break;
                }
                break;
            }
            case 0: {
                changed = 0;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = 1;
                    }
                    break;
                }
                break;
            }
        }
        return changed != 0;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags instead of OR-ing. 0x10 alone still re-reads all three
            // values and re-attaches the listeners, because every mask includes it.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 3 is the view model's variable id, the same id passed to notifyPropertyChanged in
        // setViewModel.
        if (variableId != 3) {
            return false;
        }
        this.setViewModel((LoginViewModel)variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void setViewModel(final LoginViewModel viewModel) {
        // The field is assigned outside the lock, and only the dirty bit is set under it. Bit 0x8
        // is in all three value masks, so the next pass re-reads and re-registers password,
        // formValid and email from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
