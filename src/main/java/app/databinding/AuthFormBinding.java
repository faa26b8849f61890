package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.vault.core.ui.cards.AuthViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the authentication form binding. It has 28 final view fields and no bound expressions
 * visible in this base class.
 */
public abstract class AuthFormBinding extends ViewDataBinding  {

  public final RelativeLayout authFormLayout;
  public final EditText authName;
  public final TextInputLayout authNameLayout;
  public final TextView authNameText;
  public final ImageView authNodeImage;
  public final ImageView authNodeImageClear;
  public final EditText authNumber;
  public final TextView authNumberText;
  public final TextInputLayout authNumberTextLayout;
  public final ImageView authPassImage;
  public final TextView authPassText;
  public final EditText authPassword;
  public final TextInputLayout authPasswordLayout;
  public final TextView authTerms;
  public final TextView authTermsText;
  public final EditText codeField;
  public final TextInputLayout codeLayout;
  public final RelativeLayout container;
  public final TextView hintText;
  public final TextView infoText;
  public final TextView notRegistered;
  public final EditText otpInput;
  public final TextInputLayout otpLayout;
  public final EditText pinField;
  public final TextInputLayout pinLayout;
  public final TextView recoverText;
  public final View recoveryBorder;
  public final Toolbar toolbar;
  /**
   * Write this through setViewModel. Assigning the field directly does not schedule a rebind.
   */
  public AuthViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the fields. Many neighbours share a type, such
   * as EditText and TextInputLayout, so a subclass that misorders them still compiles but wires
   * the wrong views. Keep each argument in line with its field when adding views.
   */
  public AuthFormBinding(Object _bindingComponent, View _root,int _localFieldCount,RelativeLayout authFormLayout,EditText authName,
      TextInputLayout authNameLayout,TextView authNameText,ImageView authNodeImage,ImageView authNodeImageClear,
      EditText authNumber,TextView authNumberText,TextInputLayout authNumberTextLayout,ImageView authPassImage,
      TextView authPassText,EditText authPassword,TextInputLayout authPasswordLayout,TextView authTerms,
      TextView authTermsText,EditText codeField,TextInputLayout codeLayout,RelativeLayout container,
      TextView hintText,TextView infoText,TextView notRegistered,EditText otpInput,
      TextInputLayout otpLayout,EditText pinField,TextInputLayout pinLayout,TextView recoverText,
      View recoveryBorder,Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authFormLayout = authFormLayout;
    this.authName = authName;
    this.authNameLayout = authNameLayout;
    this.authNameText = authNameText;
    this.authNodeImage = authNodeImage;
    this.authNodeImageClear = authNodeImageClear;
    this.authNumber = authNumber;
    this.authNumberText = authNumberText;
    this.authNumberTextLayout = authNumberTextLayout;
    this.authPassImage = authPassImage;
    this.authPassText = authPassText;
    this.authPassword = authPassword;
    this.authPasswordLayout = authPasswordLayout;
    this.authTerms = authTerms;
    this.authTermsText = authTermsText;
    this.codeField = codeField;
    this.codeLayout = codeLayout;
    this.container = container;
    this.hintText = hintText;
    this.infoText = infoText;
    this.notRegistered = notRegistered;
    this.otpInput = otpInput;
    this.otpLayout = otpLayout;
    this.pinField = pinField;
    this.pinLayout = pinLayout;
    this.recoverText = recoverText;
    this.recoveryBorder = recoveryBorder;
    this.toolbar = toolbar;
  }

  /**
   * Implementations are expected to mark the model dirty and rebind.
   */
  public abstract void setViewModel(AuthViewModel viewModel);

}
