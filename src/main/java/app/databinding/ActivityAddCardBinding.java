package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.AccountViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the authentication form binding. It has 28 final view fields and no bound expressions
 * visible in this base class.
 */
public abstract class ActivityAddCardBinding extends ViewDataBinding  {

  public final RelativeLayout backForm;
  public final EditText bankInput;
  public final TextInputLayout authNameLayout;
  public final TextView bankText;
  public final ImageView frontLogo;
  public final ImageView backLogo;
  public final EditText cardNumberInput;
  public final TextView cardNumberText;
  public final TextInputLayout cardNumberLayout;
  public final ImageView authPassImage;
  public final TextView cvvText;
  public final EditText cvvInput;
  public final TextInputLayout cvvLayout;
  public final TextView authTerms;
  public final TextView expiryText;
  public final EditText expiryInput;
  public final TextInputLayout expiryLayout;
  public final RelativeLayout frontForm;
  public final TextView backText;
  public final TextView infoText;
  public final TextView notRegistered;
  public final EditText nameInput;
  public final TextInputLayout otpLayout;
  public final EditText notesInput;
  public final TextInputLayout pinLayout;
  public final TextView nameText;
  public final View recoveryBorder;
  public final Toolbar toolbar;
  /**
   * Write this through setViewModel. Assigning the field directly does not schedule a rebind.
   */
  public AccountViewModel viewModel;

  /**
   * The parameters follow the alphabetical order of the fields. Many neighbours share a type, such
   * as EditText and TextInputLayout, so a subclass that misorders them still compiles but wires
   * the wrong views. Keep each argument in line with its field when adding views.
   */
  public ActivityAddCardBinding(Object _bindingComponent, View _root,int _localFieldCount,RelativeLayout authFormLayout,EditText authName,
      TextInputLayout authNameLayout,TextView authNameText,ImageView authNodeImage,ImageView authNodeImageClear,
      EditText authNumber,TextView authNumberText,TextInputLayout authNumberTextLayout,ImageView authPassImage,
      TextView authPassText,EditText authPassword,TextInputLayout authPasswordLayout,TextView authTerms,
      TextView authTermsText,EditText codeField,TextInputLayout codeLayout,RelativeLayout container,
      TextView hintText,TextView infoText,TextView notRegistered,EditText otpInput,
      TextInputLayout otpLayout,EditText pinField,TextInputLayout pinLayout,TextView recoverText,
      View recoveryBorder,Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backForm = authFormLayout;
    this.bankInput = authName;
    this.authNameLayout = authNameLayout;
    this.bankText = authNameText;
    this.frontLogo = authNodeImage;
    this.backLogo = authNodeImageClear;
    this.cardNumberInput = authNumber;
    this.cardNumberText = authNumberText;
    this.cardNumberLayout = authNumberTextLayout;
    this.authPassImage = authPassImage;
    this.cvvText = authPassText;
    this.cvvInput = authPassword;
    this.cvvLayout = authPasswordLayout;
    this.authTerms = authTerms;
    this.expiryText = authTermsText;
    this.expiryInput = codeField;
    this.expiryLayout = codeLayout;
    this.frontForm = container;
    this.backText = hintText;
    this.infoText = infoText;
    this.notRegistered = notRegistered;
    this.nameInput = otpInput;
    this.otpLayout = otpLayout;
    this.notesInput = pinField;
    this.pinLayout = pinLayout;
    this.nameText = recoverText;
    this.recoveryBorder = recoveryBorder;
    this.toolbar = toolbar;
  }

  /**
   * Implementations are expected to mark the model dirty and rebind.
   */
  public abstract void setViewModel(AccountViewModel viewModel);

}
