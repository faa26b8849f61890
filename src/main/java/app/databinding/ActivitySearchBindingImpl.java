/*
 * Binds the search screen's visibility to a SearchViewModel's isLoading LiveData: the progress bar
 * receives the loading value and the list receives its negation. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. A loading change arrives through onFieldChange on
 * local field 0. executeBindings reads and clears the bits, re-registers the observer and applies
 * both visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fb.keeper.BR;
import com.fb.keeper.R;

import app.adapters.BindingAdapters;
import app.keeper.core.ui.search.SearchViewModel;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * Gives the slots 3 to 5 for views that have ids. Slots 0 to 2 are the root, the progress bar
     * and the list.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
    }
    /**
     * Bit 0x1 means the loading state changed, 0x2 the view model and 0x4 the first bind. The
     * starting value of -1 keeps every bit set until the constructor narrows it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of LiveData slots, used only by isLoading at local id 0.
        super(bindingComponent, root, 1,
            (com.google.android.material.appbar.AppBarLayout) bindings[3],
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (EditText) bindings[5],
            (androidx.appcompat.widget.Toolbar) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 alone is enough for the first pass, since both checks in executeBindings test
            // the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setViewModel is the only way to set the model.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // A new or null model sets bit 0x2, and the next pass re-registers slot 0 to that model's
        // isLoading.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 only ever holding the MutableLiveData registered in
                // executeBindings.
                return onChangeViewModelIsLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id BR._all, a change of the LiveData value itself, marks the binding dirty. Other
     * ids return false and trigger no rebind.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear share one lock, so a change arriving mid-bind sets its bit
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recyclerViewVisible = false;
        Boolean viewModelIsLoadingGetValue = null;

        // The 0x7 mask covers the loading change, the first bind and the view model (bit 0x2).
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> viewModelIsLoading = mViewModel != null ? mViewModel.isLoading : null;
            // Switches the observer to the current model's isLoading, or drops it when that is
            // null.
            updateLiveDataRegistration(0, viewModelIsLoading);
            viewModelIsLoadingGetValue = viewModelIsLoading != null ? viewModelIsLoading.getValue() : null;
            // Without a view model or a value, null unboxes to false, so the list is visible.
            recyclerViewVisible = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The raw Boolean, possibly null, goes to the progress bar, while the list gets the
            // unboxed negation. For example, a value of true hides the list.
            BindingAdapters.setVisible(this.progressBar, viewModelIsLoadingGetValue);
            BindingAdapters.setVisible(this.recyclerView, recyclerViewVisible);
        }
    }
}
