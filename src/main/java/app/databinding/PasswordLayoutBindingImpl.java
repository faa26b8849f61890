/*
 * Fills one password list row and forwards its two taps. The setters store the Password or the
 * listener, set a dirty bit (0x1 for the password, 0x2 for the listener, 0x4 for a full bind) and
 * request a rebind. executeBindings then takes and clears those bits under the lock. It writes the
 * text, icon, date and tag views when the password bit or the full bind bit is set, and it
 * attaches the click listeners only on a full bind. The two IndexClickListeners carry ids 1 and 2,
 * which pick the case in onItemClick; each case reads the password and listener current at tap
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.BindingAdapters;
import app.clicks.IndexClickListener;
import app.listeners.PasswordActionListener;

import com.fb.keeper.R;
import com.fb.keeper.model.Icon;
import com.fb.keeper.model.Image;
import com.fb.keeper.model.Password;

/**
 * Binds one password list row: fills the text and icon views from a Password and routes taps on
 * the card and the copy image to the PasswordActionListener.
 */
public class PasswordLayoutBindingImpl extends PasswordLayoutBinding implements IndexClickListener.ClickCallback {

  /**
   * Slot map for mapBindings: the view with R.id.updatedLayout lands in bindings[10], which the
   * constructor passes on as updatedLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.updatedLayout, 10);
  }
  // views
  @NonNull public final RelativeLayout mboundView0;
  @NonNull public final CardView mboundView1;
  @NonNull public final TextView mboundView5;
  @NonNull public final LinearLayout mboundView6;
  @NonNull public final ImageView mboundView7;
  @NonNull public final TextView mboundView8;
  @NonNull public final ImageView mboundView9;
  @Nullable public final View.OnClickListener mCallback18;
  @Nullable public final View.OnClickListener mCallback19;
  /**
   * Starts with all bits set, but the constructor replaces this with 0x4 before the first bind.
   */
  public long mDirtyFlags = -1;

  public PasswordLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the row's views into an array of 11 slots, indexes 0 to 10, which the private
    // constructor reads by position.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PasswordLayoutBindingImpl(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    // Slots 2, 3, 10 and 4 go to the parent in the order it expects: icon, title, updatedLayout,
    // subtitle.
    super(
        bindingComponent,
        root,
        0,
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (LinearLayout) bindings[10],
        (TextView) bindings[4]);
    icon.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (ImageView) bindings[9];
    this.mboundView9.setTag(null);
    title.setTag(null);
    subtitle.setTag(null);
    // Tags the root with this binding so the binding can be found again from the row's view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback18 = new IndexClickListener(this, 1);
    // The ids 1 and 2 select the case in onItemClick: 1 for the card, 2 for the image in slot 9.
    mCallback19 = new IndexClickListener(this, 2);
    synchronized (this) {
      // 0x4 makes the first pass bind everything, because 0x4 & 0x5 is nonzero for the data views
      // and the 0x4 test also attaches the listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Same full-bind bit as at construction, so the data views and the listeners are all
      // rewritten.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is settable by id here, so callers must use setPassword and setViewModel.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // There are no observed fields (a local field count of 0), so no field change ever leads to a
    // rebind.
    return false;
  }

  @Override
  public void setViewModel(@Nullable PasswordActionListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // executeBindings tests only 0x5 and 0x4, so this bit alone updates no view; the tap
      // handlers read mViewModel when the tap happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setPassword(@Nullable Password Password) {
    this.mPassword = Password;
    synchronized (this) {
      // Bit 0x1 is enough to rewrite every data view on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are copied and cleared in one locked step, so a setter that runs during binding
      // sets bits for the next pass and none are lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Password password = mPassword;
    String passwordIconIconUrl = null;
    // 0x5 covers the password bit and the full bind bit. Example: after only setPassword the flags
    // are 0x1, 0x1 & 0x5 = 0x1, and the views are rewritten. After only setViewModel the flags are
    // 0x2, 0x2 & 0x5 = 0, and nothing is rewritten.
    long passwordDirtyFlags = dirtyFlags & 0x5L;
    String passwordName;
    String passwordUsername;
    String passwordUpdated;
    String passwordTag;
    if (passwordDirtyFlags != 0) {
      Icon passwordIcon;
      // A null password sends null to every view setter below, which clears the row.
      if (password != null) {
        // read password
        passwordName = password.getName();
        passwordIcon = password.getIcon();
        passwordUsername = password.getUsername();
        passwordUpdated = password.getUpdated();
        passwordTag = password.getTag();
      } else {
        passwordTag = null;
        passwordName = null;
        passwordIcon = null;
        passwordUsername = null;
        passwordUpdated = null;
      }
      // read password.icon
      Image passwordIconIcon = (passwordIcon != null) ? passwordIcon.getIcon() : null;
      // read password.icon.icon
      if (passwordIconIcon != null) {
        // The URL stays null when the password, its icon or the icon's image is missing;
        // setImageUrl then receives null.
        passwordIconIconUrl = passwordIconIcon.getUrl();
      }
    } else {
      // These nulls are never written to a view, because the writing step needs the same flag.
      passwordTag = null;
      passwordName = null;
      passwordUsername = null;
      passwordUpdated = null;
    }
    if (passwordDirtyFlags != 0) {
      BindingAdapters.setImageUrl(icon, passwordIconIconUrl);
      BindingAdapters.setDate(mboundView5, passwordUpdated);
      // One tag value feeds three views: the tag row, its icon and its text.
      BindingAdapters.setTagVisible(mboundView6, passwordTag);
      BindingAdapters.setTagIcon(mboundView7, passwordTag);
      TextViewBindingAdapter.setText(mboundView8, passwordTag);
      TextViewBindingAdapter.setText(title, passwordName);
      TextViewBindingAdapter.setText(subtitle, passwordUsername);
    }
    // The listeners do not depend on data, so they are attached only on a full bind and not on
    // each password change.
    if ((dirtyFlags & 0x4L) != 0) {
      mboundView1.setOnClickListener(mCallback18);
      mboundView9.setOnClickListener(mCallback19);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Source 1 is the card tap, which calls onPasswordClick; source 2 is the image tap, which
    // calls onCopyPassword.
    switch (sourceId) {
      case 1:
        {
          // localize variables for thread safety
          // password
          Password password = mPassword;
          // viewModel
          PasswordActionListener ViewModel = mViewModel;
          // viewModel != null
          boolean ViewModelJavaLangObjectNull = false;

          // With no listener set, the tap is dropped. The password is passed on as it is, null
          // included.
          ViewModelJavaLangObjectNull = (ViewModel) != (null);
          if (ViewModelJavaLangObjectNull) {

            ViewModel.onPasswordClick(callbackArg_0, password);
          }
          break;
        }
      case 2:
        {
          // localize variables for thread safety
          // password
          Password password = mPassword;
          // viewModel
          PasswordActionListener ViewModel = mViewModel;
          // viewModel != null
          boolean ViewModelJavaLangObjectNull = false;

          ViewModelJavaLangObjectNull = (ViewModel) != (null);
          if (ViewModelJavaLangObjectNull) {

            ViewModel.onCopyPassword(callbackArg_0, password);
          }
          break;
        }
    }
  }
}
