/*
 * Binds a Password and its PasswordViewModel to the password detail screen. Setters and live-data
 * change callbacks set bits in dirtyFlags: 0x1 for visibilityIcon, 0x2 for hasUrl, 0x4 for
 * isVisible, 0x8 for the password, 0x10 for the view model and 0x20 for a full refresh.
 * executeBindings takes and clears the bits and re-registers the three live data it reads, so
 * their later changes come back through onFieldChange. It then writes only the views whose inputs
 * changed. Taps reach onItemClick through four IndexClickListener instances; they copy the
 * username or password, toggle visibility, or open the URL.
 */
package app.databinding;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fb.keeper.BR;
import com.fb.keeper.R;
import com.fb.keeper.model.Password;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.keeper.password.PasswordViewModel;

public class ActivityViewPasswordBindingImpl extends ActivityViewPasswordBinding implements IndexClickListener.ClickCallback {

    /**
     * Maps 16 view ids to slots 20 to 35 of the 36-entry array. The constructor reads those slots
     * by the same numbers, so each id and its slot must stay matched.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    /**
     * Starts with every bit set; the constructor narrows it to 0x20 before the first rebind.
     */
    public long dirtyFlags;
    public final ImageView copyPasswordButton;
    public final ImageView copyUsernameButton;
    /**
     * Row at slot 14 whose visibility follows the password's tag.
     */
    public final LinearLayout mboundView14;
    public final ImageView tagIcon;
    public final TextView tagText;
    public final TextView strengthText;
    public final CoordinatorLayout rootView;
    public final Button openUrlButton;
    public final ImageView toggleVisibilityButton;

    static {
        viewIds.put(R.id.toolbar, 20);
        viewIds.put(R.id.mainLayout, 21);
        viewIds.put(R.id.usernameLayout, 22);
        viewIds.put(R.id.usernameLabel, 23);
        viewIds.put(R.id.passwordLayout, 24);
        viewIds.put(R.id.passwordLabel, 25);
        viewIds.put(R.id.strengthLayout, 26);
        viewIds.put(R.id.strengthLabel, 27);
        viewIds.put(R.id.tagsLayout, 28);
        viewIds.put(R.id.tagLabel, 29);
        viewIds.put(R.id.notesLayout, 30);
        viewIds.put(R.id.notesLabel, 31);
        viewIds.put(R.id.updatedLayout, 32);
        viewIds.put(R.id.updateLabel, 33);
        viewIds.put(R.id.createdLayout, 34);
        viewIds.put(R.id.createdLabel, 35);
    }

    public ActivityViewPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 36 slots: 0 to 19 for the views read by index, plus the 16 ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, viewIds));
    }
    private ActivityViewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the registration slots 0, 1 and 2 that executeBindings uses for
        // visibilityIcon, hasUrl and isVisible.
        super(bindingComponent, root, 3
            , (TextView) bindings[19]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[34]
            , (ImageView) bindings[1]
            , (LinearLayoutCompat) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[26]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[28]
            , (Toolbar) bindings[20]
            , (TextView) bindings[33]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[3]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        this.dirtyFlags = -1L;
        this.copyPasswordButton = (ImageView) bindings[8];
        this.copyPasswordButton.setTag(null);
        this.copyUsernameButton = (ImageView) bindings[4];
        this.copyUsernameButton.setTag(null);
        this.createdText.setTag(null);
        this.icon.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.tagIcon = (ImageView) bindings[15];
        this.tagIcon.setTag(null);
        this.nameText.setTag(null);
        this.openUrlButton = (Button) bindings[13];
        this.openUrlButton.setTag(null);
        this.passwordHintText.setTag(null);
        this.passwordText.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.smallDescText.setTag(null);
        this.strengthBar.setTag(null);
        this.strengthText = (TextView) bindings[10];
        this.strengthText.setTag(null);
        this.toggleVisibilityButton = (ImageView) bindings[7];
        this.toggleVisibilityButton.setTag(null);
        this.tagText = (TextView) bindings[16];
        this.tagText.setTag(null);
        this.updatedText.setTag(null);
        this.urlLabel.setTag(null);
        this.urlText.setTag(null);
        this.usernameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback12 = new IndexClickListener(this, 1);
        // The numbers are click source ids for onItemClick: 1 copies the username, 3
        // copies the password, 2 toggles visibility and 4 opens the URL. The field suffixes do not
        // follow these ids.
        mCallback13 = new IndexClickListener(this, 3);
        mCallback14 = new IndexClickListener(this, 2);
        mCallback15 = new IndexClickListener(this, 4);
        // 0x20 is part of every mask in executeBindings, so the first pass attaches the listeners
        // and writes every view.
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Replaces all flags with 0x20 for the same full pass the constructor asks for.
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set since the last executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPassword(Password Password) {
        this.mPassword = Password;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityIcon((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHasUrl((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisible((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which only the 0x31 mask checks, so only the toggle button's icon is
     * rewritten.
     */
    private boolean onChangeViewModelVisibilityIcon(MutableLiveData ViewModelVisibilityIcon, int fieldId) {
        // fieldId BR._all signals a change to the whole observed value. Returning true requests
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which makes the next pass redo the visibility of the URL button, text and
     * label.
     */
    private boolean onChangeViewModelHasUrl(MutableLiveData ViewModelHasUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which makes the next pass redo the visibility of the password text and its
     * hint.
     */
    private boolean onChangeViewModelIsVisible(MutableLiveData ViewModelIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one locked step, so a change arriving mid-pass sets its bit afresh.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String passwordUpdated = null;
        com.fb.keeper.model.Password password = mPassword;
        java.lang.String passwordIconIconUrl = null;
        java.lang.String passwordUrl = null;
        java.lang.String passwordStrength = null;
        androidx.lifecycle.LiveData viewModelVisibilityIcon = null;
        java.lang.String passwordTag = null;
        int passwordCalculateStrengthScore = 0;
        java.lang.String passwordSmall_desc = null;
        androidx.lifecycle.LiveData viewModelHasUrl = null;
        androidx.lifecycle.LiveData viewModelIsVisible = null;
        com.fb.keeper.model.Image passwordIconIcon = null;
        com.fb.keeper.model.Icon passwordIcon = null;
        java.lang.String passwordUsername = null;
        java.lang.String passwordCreatedAt = null;
        java.lang.String passwordPassword1 = null;
        boolean viewModelIsVisibleGetViewModelIsVisibleGetBoolean = false;
        java.lang.Boolean viewModelHasUrlGet1 = null;
        PasswordViewModel viewModel = mViewModel;
        java.lang.Integer viewModelVisibilityIconGet2 = null;
        java.lang.String passwordName = null;
        java.lang.Boolean viewModelIsVisibleGet2 = null;

        // After a change to visibilityIcon alone, the flags are 0x1. Then 0x1 & 0x31 = 0x1, so
        // this block runs, while 0x1 & 0x32 = 0 and 0x1 & 0x34 = 0 skip the other two.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibilityIcon
                    viewModelVisibilityIcon = viewModel.visibilityIcon;
                }
                // Ties slot 0 to the live data of the current view model, so that its later
                // changes arrive at onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelVisibilityIcon);

                if (viewModelVisibilityIcon != null) {
                    // read viewModel.visibilityIcon.get()
                    viewModelVisibilityIconGet2 = (java.lang.Integer) viewModelVisibilityIcon.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasUrl
                    viewModelHasUrl = viewModel.hasUrl;
                }
                updateLiveDataRegistration(1, viewModelHasUrl);

                if (viewModelHasUrl != null) {
                    // read viewModel.hasUrl.get()
                    viewModelHasUrlGet1 = (java.lang.Boolean) viewModelHasUrl.getValue();
                }
        }
        // Reads isVisible and also works out its negation for the hint text.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible;
                }
                updateLiveDataRegistration(2, viewModelIsVisible);

                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.get()
                    viewModelIsVisibleGet2 = (java.lang.Boolean) viewModelIsVisible.getValue();
                }
                // read !viewModel.isVisible.get(), a missing value counts as false
                viewModelIsVisibleGetViewModelIsVisibleGetBoolean = !safeUnbox(viewModelIsVisibleGet2);
        }
        // The 0x28 mask covers the password bit and the full refresh. A null password leaves every
        // field null and the score 0.
        if ((dirtyFlags & 0x28L) != 0) {

                if (password != null) {
                    // read password.updated
                    passwordUpdated = password.getUpdated();
                    // read password.url
                    passwordUrl = password.getUrl();
                    // read password.tag
                    passwordTag = password.getTag();
                    // read password.username
                    passwordUsername = password.getUsername();
                    // read password.password
                    passwordPassword1 = password.getPassword();
                    // read password.calculateStrength()
                    passwordStrength = password.calculateStrength();
                    // read password.icon
                    passwordIcon = password.getIcon();
                    // read password.calculateStrengthScore()
                    passwordCalculateStrengthScore = password.calculateStrengthScore();
                    // read password.small_desc
                    passwordSmall_desc = password.getSmall_desc();
                    // read password.createdAt
                    passwordCreatedAt = password.getCreatedAt();
                    // read password.name
                    passwordName = password.getName();
                }

                // The icon URL comes from password.icon.icon.url; a null at any step leaves the
                // URL null.
                if (passwordIcon != null) {
                    // read password.icon.icon
                    passwordIconIcon = passwordIcon.getIcon();
                }

                if (passwordIconIcon != null) {
                    // read password.icon.icon.url
                    passwordIconIconUrl = passwordIconIcon.getUrl();
                }
        }
        // Each button gets the listener whose source id matches its action in onItemClick: the
        // password copy uses id 3, the username copy 1, the URL button 4 and the toggle 2.
        if ((dirtyFlags & 0x20L) != 0) {

            this.copyPasswordButton.setOnClickListener(mCallback13);
            this.copyUsernameButton.setOnClickListener(mCallback12);
            this.openUrlButton.setOnClickListener(mCallback15);
            this.toggleVisibilityButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // passwordText follows isVisible as it is, while passwordHintText gets the negation,
            // with null counted as false. So false or a missing value shows the hint, and true
            // shows the text.
            BindingAdapters.setVisible(this.passwordText, viewModelIsVisibleGet2);
            BindingAdapters.setVisible(this.passwordHintText, viewModelIsVisibleGetViewModelIsVisibleGetBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            BindingAdapters.setDate(this.createdText, passwordCreatedAt);
            BindingAdapters.setImageUrl(this.icon, passwordIconIconUrl);
            TextViewBindingAdapter.setText(this.strengthText, passwordStrength);
            BindingAdapters.setTagVisible(this.mboundView14, passwordTag);
            BindingAdapters.setTagIcon(this.tagIcon, passwordTag);
            TextViewBindingAdapter.setText(this.tagText, passwordTag);
            TextViewBindingAdapter.setText(this.nameText, passwordName);
            TextViewBindingAdapter.setText(this.smallDescText, passwordSmall_desc);
            // Both views get the same string, so visibility alone decides which one the user sees.
            TextViewBindingAdapter.setText(this.passwordText, passwordPassword1);
            TextViewBindingAdapter.setText(this.passwordHintText, passwordPassword1);
            // The bar's progress is the strength score, 0 when no password is set.
            this.strengthBar.setProgress(passwordCalculateStrengthScore);
            BindingAdapters.setDate(this.updatedText, passwordUpdated);
            TextViewBindingAdapter.setText(this.usernameText, passwordUsername);
            TextViewBindingAdapter.setText(this.urlText, passwordUrl);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The one hasUrl value decides the visibility of the button, the URL text and its
            // label together.
            BindingAdapters.setVisible(this.openUrlButton, viewModelHasUrlGet1);
            BindingAdapters.setVisible(this.urlText, viewModelHasUrlGet1);
            BindingAdapters.setVisible(this.urlLabel, viewModelHasUrlGet1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null icon id leaves the current image in place, since setImageResource needs an
            // int.
            if(viewModelVisibilityIconGet2!= null) {
                this.toggleVisibilityButton.setImageResource(viewModelVisibilityIconGet2);
            }
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both variables once, at tap time, so every case acts on the values bound when the
        // tap arrives.
        com.fb.keeper.model.Password password = mPassword;
        PasswordViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // copy the username to the clipboard
                if((viewModel != null) && (password != null)) {
                    // With no view model or no password the tap does nothing. A null clipboard
                    // skips only the copy itself.
                    java.lang.String passwordUsername = password.getUsername();
                    // When the clipboard service is null, the copy is skipped but the message and log
                    // still run.
                    ClipboardManager clipboard = (ClipboardManager) viewModel.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Username", passwordUsername);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    viewModel.message.setValue("Username copied to clipboard");
                    Log.d(viewModel.tag, "Username copied to clipboard");
                }
                break;
            }
            case 3: {
                // copy the password to the clipboard
                if((viewModel != null) && (password != null)) {
                    // Same steps as the username copy, but with the password and the clip label
                    // "Password".
                    java.lang.String passwordPassword = password.getPassword();
                    ClipboardManager clipboard = (ClipboardManager) viewModel.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Password", passwordPassword);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    viewModel.message.setValue("Password copied to clipboard");
                    Log.d(viewModel.tag, "Password copied to clipboard");
                }
                break;
            }
            case 2: {
                // toggle password visibility and swap the icon
                if(viewModel != null) {
                    MutableLiveData<java.lang.Boolean> viewModelIsVisible = viewModel.isVisible;
                    java.lang.Boolean viewModelIsVisibleGet1 = viewModelIsVisible.getValue();
                    viewModelIsVisible.setValue(!viewModelIsVisibleGet1);
                    viewModel.visibilityIcon.setValue(viewModel.isVisible.getValue().booleanValue() ? R.drawable.ic_visibility_24
                            : R.drawable.ic_visibility_off_24);
                }
                break;
            }
            case 4: {
                // open the password's website
                if((viewModel != null) && (password != null)) {
                    // Needs both the view model and the password, because the URL comes from the
                    // password and any error message goes to the view model.
                    java.lang.String passwordUrl = password.getUrl();
                    // The stored URL is parsed as is and handed to the system to open. The view's
                    // context starts the activity; when no app can open it, the user is told so.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(passwordUrl));
                    try {
                        callbackArg_0.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        viewModel.message.setValue("No app can open this link");
                    }
                }
                break;
            }
        }
    }
}
