/*
 * Holds the views of the create-password form as final fields, plus the CreatePasswordViewModel
 * that a subclass's setViewModel stores. A subclass constructor finds each view in the inflated
 * layout and passes it in with the number of observed fields. This constructor stores them once,
 * so the view references stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.keeper.password.CreatePasswordViewModel;

/**
 * Base class for the create-password form binding; holds the views found in the layout, and
 * subclasses set viewModel.
 */
public abstract class ActivityCreatePaswordBinding extends ViewDataBinding {

      @NonNull public final AppCompatEditText accountName;

      @NonNull public final TextInputLayout accountNameLayout;

      @NonNull public final Button saveButton;

      @NonNull public final CardView mainCard;

      @NonNull public final EditText notes;

      @NonNull public final TextInputLayout notesLayout;

      @NonNull public final CardView optionalCard;

      @NonNull public final AppCompatEditText password;

      @NonNull public final TextInputLayout passwordLayout;

      @NonNull public final ProgressBar progressBar;

      /**
       * Used as a meter: the subclass sets its progress from the view model's strengthScore, while
       * progressBar is the one shown during saving.
       */
      @NonNull public final ProgressBar strengthBar;

      @NonNull public final AppCompatAutoCompleteTextView label;

      @NonNull public final Toolbar toolbar;

      @NonNull public final AppCompatEditText username;

      @NonNull public final TextInputLayout usernameLayout;

      @NonNull public final EditText website;

      @NonNull public final TextInputLayout websiteLayout;

  /**
   * Not final, so it can be replaced after construction; it stays null until setViewModel runs,
   * and the subclass's listeners and click handler check it for null before use.
   */
  public CreatePasswordViewModel viewModel;

  public ActivityCreatePaswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText accountName, TextInputLayout accountNameLayout, Button saveButton
        , CardView mainCard, EditText notes, TextInputLayout notesLayout
        , CardView optionalCard, AppCompatEditText password, TextInputLayout passwordLayout
        , ProgressBar progressBar, ProgressBar strengthBar
        , AppCompatAutoCompleteTextView label, Toolbar toolbar, AppCompatEditText username
        , TextInputLayout usernameLayout, EditText website, TextInputLayout websiteLayout
        ) {
    // Hands the binding component, root and observed-field count to ViewDataBinding, which Java
    // requires before the fields below can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
        this.accountName = accountName;
        this.accountNameLayout = accountNameLayout;
        this.saveButton = saveButton;
        this.mainCard = mainCard;
        this.notes = notes;
        this.notesLayout = notesLayout;
        this.optionalCard = optionalCard;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.strengthBar = strengthBar;
        this.label = label;
        this.toolbar = toolbar;
        this.username = username;
        this.usernameLayout = usernameLayout;
        this.website = website;
        this.websiteLayout = websiteLayout;
  }

  /**
   * Null is accepted; the subclass's text listeners and click handler then leave the view model
   * alone.
   */
  public abstract void setViewModel(@Nullable CreatePasswordViewModel viewModel);
}
