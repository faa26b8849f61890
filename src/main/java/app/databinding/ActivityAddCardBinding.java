/*
 * Holds references to the views of a card entry form with front and back forms, text inputs, their
 * error layouts and a card preview, for a subclass that finds the views and passes them in. The
 * view fields are final and set once in the constructor, while the view model field stays open for
 * the subclass's setViewModel to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.AddCardViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the add-card form binding. It has 28 final view fields and no bound expressions
 * visible in this base class.
 */
public abstract class ActivityAddCardBinding extends ViewDataBinding  {

  public final RelativeLayout backForm;
  public final EditText bankInput;
  public final TextInputLayout bankLayout;
  public final TextView bankText;
  public final ImageView frontLogo;
  public final ImageView backLogo;
  public final EditText cardNumberInput;
  public final TextView cardNumberText;
  public final TextInputLayout cardNumberLayout;
  public final ImageView chip;
  public final TextView cvvText;
  public final EditText cvvInput;
  public final TextInputLayout cvvLayout;
  public final TextView emptyStrip;
  public final TextView expiryText;
  public final EditText expiryInput;
  public final TextInputLayout expiryLayout;
  public final RelativeLayout frontForm;
  public final TextView goBackText;
  public final TextView heading;
  public final TextView headingBack;
  public final EditText nameInput;
  public final TextInputLayout nameLayout;
  public final EditText notesInput;
  public final TextInputLayout notesLayout;
  public final TextView nameText;
  public final View strip;
  public final Toolbar toolbar;
  /**
   * Public and not final: the subclass assigns it in setViewModel, and its text listeners read it
   * on each edit, so every edit goes to the view model current at that moment.
   */
  public AddCardViewModel viewModel;

  /**
   * The parameters follow the order of the fields. Many neighbours share a type, such
   * as EditText and TextInputLayout, so a subclass that misorders them still compiles but wires
   * the wrong views. Keep each argument in line with its field when adding views.
   */
  public ActivityAddCardBinding(Object _bindingComponent, View _root,int _localFieldCount,RelativeLayout backForm,EditText bankInput,
      TextInputLayout bankLayout,TextView bankText,ImageView frontLogo,ImageView backLogo,
      EditText cardNumberInput,TextView cardNumberText,TextInputLayout cardNumberLayout,ImageView chip,
      TextView cvvText,EditText cvvInput,TextInputLayout cvvLayout,TextView emptyStrip,
      TextView expiryText,EditText expiryInput,TextInputLayout expiryLayout,RelativeLayout frontForm,
      TextView goBackText,TextView heading,TextView headingBack,EditText nameInput,
      TextInputLayout nameLayout,EditText notesInput,TextInputLayout notesLayout,TextView nameText,
      View strip,Toolbar toolbar) {
    // _localFieldCount is handed unchanged to ViewDataBinding as the size of its table of observed
    // fields; the subclass picks the number.
    super(_bindingComponent, _root, _localFieldCount);
    this.backForm = backForm;
    this.bankInput = bankInput;
    this.bankLayout = bankLayout;
    this.bankText = bankText;
    this.frontLogo = frontLogo;
    this.backLogo = backLogo;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberText = cardNumberText;
    this.cardNumberLayout = cardNumberLayout;
    this.chip = chip;
    this.cvvText = cvvText;
    this.cvvInput = cvvInput;
    this.cvvLayout = cvvLayout;
    this.emptyStrip = emptyStrip;
    this.expiryText = expiryText;
    this.expiryInput = expiryInput;
    this.expiryLayout = expiryLayout;
    this.frontForm = frontForm;
    this.goBackText = goBackText;
    this.heading = heading;
    this.headingBack = headingBack;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.notesInput = notesInput;
    this.notesLayout = notesLayout;
    this.nameText = nameText;
    this.strip = strip;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the view model here and marks its bindings dirty so the next pass re-reads
   * every value.
   */
  public abstract void setViewModel(AddCardViewModel viewModel);

}
