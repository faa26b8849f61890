/*
 * Holds direct references to the account screen's views, from its menu rows to the toolbar and
 * profile image, for a subclass that locates them and passes them to the constructor. The view
 * model reference lives here, but how its values reach the views is left to the subclass through
 * the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AccountViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAccountBinding extends ViewDataBinding  {

  public final LinearLayout about;
  public final ImageView actionEdit;
  public final LinearLayout changeMobile;
  public final LinearLayout changePassword;
  public final LinearLayout deactivateAccount;
  public final LinearLayout enableAutoFillService;
  public final FrameLayout fragmentContainer;
  public final LinearLayout getPro;
  public final LinearLayout help;
  public final LinearLayout lockApp;
  public final ImageView lockIcon;
  public final TextView lockLabel;
  public final Button logoutButton;
  public final CardView mainCard;
  public final LinearLayout notifications;
  public final CardView profileCard;
  public final CircleImageView profileImage;
  public final Toolbar toolbar;
  /**
   * Public and not final so the subclass can store the current view model each time setViewModel
   * is called; it stays null until then.
   */
  public AccountViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields the subclass may register.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root,int _localFieldCount,LinearLayout about,ImageView actionEdit,LinearLayout changeMobile,
      LinearLayout changePassword,LinearLayout deactivateAccount,LinearLayout enableAutoFillService,FrameLayout fragmentContainer,
      LinearLayout getPro,LinearLayout help,LinearLayout lockApp,ImageView lockIcon,
      TextView lockLabel,Button logoutButton,CardView mainCard,LinearLayout notifications,
      CardView profileCard,CircleImageView profileImage,Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.actionEdit = actionEdit;
    this.changeMobile = changeMobile;
    this.changePassword = changePassword;
    this.deactivateAccount = deactivateAccount;
    this.enableAutoFillService = enableAutoFillService;
    this.fragmentContainer = fragmentContainer;
    this.getPro = getPro;
    this.help = help;
    this.lockApp = lockApp;
    this.lockIcon = lockIcon;
    this.lockLabel = lockLabel;
    this.logoutButton = logoutButton;
    this.mainCard = mainCard;
    this.notifications = notifications;
    this.profileCard = profileCard;
    this.profileImage = profileImage;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the view model and schedules a rebind so the bound views pick up its
   * values.
   */
  public abstract void setViewModel(AccountViewModel viewModel);

}
