/*
 * Binds the account screen to an AccountViewModel: the userName LiveData feeds a text view and the
 * profileImage LiveData feeds the round profile image. Changes are tracked as bits in mDirtyFlags:
 * onFieldChange sets one bit per LiveData, setViewModel sets the view-model bit, and each then
 * requests a rebind. executeBindings takes and clears the bits, re-reads only the affected values
 * and refreshes their views. The flags are read and changed while holding the lock on this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fb.keeper.BR;

public class ActivityAccountBindingImpl extends ActivityAccountBinding  {

    /**
     * Maps layout ids to slots in the bindings array. Slots 0 to 2 are missing because the root,
     * profile image and user name text are bound views found without ids. The array size of 20
     * passed below must stay one more than the highest slot, 19.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fb.keeper.R.id.toolbar, 3);
        sViewsWithIds.put(com.fb.keeper.R.id.profile_card, 4);
        sViewsWithIds.put(com.fb.keeper.R.id.action_edit, 5);
        sViewsWithIds.put(com.fb.keeper.R.id.mainCard, 6);
        sViewsWithIds.put(com.fb.keeper.R.id.changeMobile, 7);
        sViewsWithIds.put(com.fb.keeper.R.id.changePassword, 8);
        sViewsWithIds.put(com.fb.keeper.R.id.lockApp, 9);
        sViewsWithIds.put(com.fb.keeper.R.id.lock_icon, 10);
        sViewsWithIds.put(com.fb.keeper.R.id.lock_label, 11);
        sViewsWithIds.put(com.fb.keeper.R.id.notifications, 12);
        sViewsWithIds.put(com.fb.keeper.R.id.getPro, 13);
        sViewsWithIds.put(com.fb.keeper.R.id.deactivateAccount, 14);
        sViewsWithIds.put(com.fb.keeper.R.id.enableAutoFillService, 15);
        sViewsWithIds.put(com.fb.keeper.R.id.help, 16);
        sViewsWithIds.put(com.fb.keeper.R.id.about, 17);
        sViewsWithIds.put(com.fb.keeper.R.id.logoutButton, 18);
        sViewsWithIds.put(com.fb.keeper.R.id.fragment_container, 19);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final android.widget.TextView userNameText;

    /**
     * mapBindings walks the inflated layout and returns an array of 20 views placed by slot
     * number; the private constructor below casts each slot into its field.
     */
    public ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Each bindings index passed to super must be the slot holding a view of that type, or the
     * cast fails or the wrong view is stored. The 2 is the count of observed LiveData fields, ids
     * 0 and 1.
     */
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the slots without ids, 0 to 2, get their tags cleared; the id-mapped views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[2];
        this.userNameText.setTag(null);
        this.profileImage.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets the library find the
        // binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x8 is part of both masks in executeBindings (0xd and 0xe), so the first pass binds
            // both the name and the image.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets a new bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProfileImageGet = 0;
        java.lang.String viewModelUserNameGet = null;
        app.viewmodel.AccountViewModel viewModel = mViewModel;
        LiveData<java.lang.Integer> viewModelProfileImage = null;
        LiveData<java.lang.String> viewModelUserName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is profileImage (0x1), the view model (0x4) and the initial bit (0x8), so this
            // block runs when any of them changed; a change to the user name alone (0x2) skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImage
                        viewModelProfileImage = viewModel.profileImage;
                    }
                    // Registers observation under local field id 0, matching case 0 in
                    // onFieldChange; registering null when there is no view model drops any
                    // earlier observation.
                    updateLiveDataRegistration(0, viewModelProfileImage);


                    // read safeUnbox(viewModel.profileImage.getValue())
                    viewModelProfileImageGet = safeUnbox(viewModelProfileImage != null ? viewModelProfileImage.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    // Id 1 here matches case 1 in onFieldChange; the two must move together.
                    updateLiveDataRegistration(1, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGet = viewModelUserName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // fall back to the default pattern when no profile image is set
            this.profileImage.setImageResource(viewModelProfileImageGet > 0 ? viewModelProfileImageGet : com.fb.keeper.R.mipmap.pattern);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileImage
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 must match the id notified in setViewModel; any other id is refused with false and
        // leaves the binding unchanged.
        if (variableId != 7) {
            return false;
        }
        setViewModel((app.viewmodel.AccountViewModel) variable);
        return true;
    }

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
    public void setViewModel(app.viewmodel.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-registers both LiveData fields against
            // it and re-reads their values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each helper sets only its own LiveData's bit, so the next pass refreshes only
                // that one view.
                return onChangeViewModelProfileImage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileImage(androidx.lifecycle.MutableLiveData ViewModelProfileImage, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification marks the binding dirty; any other field id returns
            // false and leaves the flags alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData ViewModelUserName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

}
