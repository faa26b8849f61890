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
public abstract class AuthFormBinding extends ViewDataBinding  {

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
   * The parameters follow the order of the fields. Many neighbours share a type, such
   * as EditText and TextInputLayout, so a subclass that misorders them still compiles but wires
   * the wrong views. Keep each argument in line with its field when adding views.
   */
  public AuthFormBinding(Object _bindingComponent, View _root,int _localFieldCount,RelativeLayout backForm,EditText bankInput,
      TextInputLayout authNameLayout,TextView bankText,ImageView frontLogo,ImageView backLogo,
      EditText cardNumberInput,TextView cardNumberText,TextInputLayout cardNumberLayout,ImageView authPassImage,
      TextView cvvText,EditText cvvInput,TextInputLayout cvvLayout,TextView authTerms,
      TextView expiryText,EditText expiryInput,TextInputLayout expiryLayout,RelativeLayout frontForm,
      TextView backText,TextView infoText,TextView notRegistered,EditText nameInput,
      TextInputLayout otpLayout,EditText notesInput,TextInputLayout pinLayout,TextView nameText,
      View recoveryBorder,Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backForm = backForm;
    this.bankInput = bankInput;
    this.authNameLayout = authNameLayout;
    this.bankText = bankText;
    this.frontLogo = frontLogo;
    this.backLogo = backLogo;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberText = cardNumberText;
    this.cardNumberLayout = cardNumberLayout;
    this.authPassImage = authPassImage;
    this.cvvText = cvvText;
    this.cvvInput = cvvInput;
    this.cvvLayout = cvvLayout;
    this.authTerms = authTerms;
    this.expiryText = expiryText;
    this.expiryInput = expiryInput;
    this.expiryLayout = expiryLayout;
    this.frontForm = frontForm;
    this.backText = backText;
    this.infoText = infoText;
    this.notRegistered = notRegistered;
    this.nameInput = nameInput;
    this.otpLayout = otpLayout;
    this.notesInput = notesInput;
    this.pinLayout = pinLayout;
    this.nameText = nameText;
    this.recoveryBorder = recoveryBorder;
    this.toolbar = toolbar;
  }

  /**
   * Implementations are expected to mark the model dirty and rebind.
   */
  public abstract void setViewModel(AccountViewModel viewModel);

}
