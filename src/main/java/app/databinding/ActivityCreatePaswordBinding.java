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

      @NonNull public final AppCompatEditText titleInput;

      @NonNull public final TextInputLayout titleLayout;

      @NonNull public final Button saveButton;

      @NonNull public final CardView cardView;

      @NonNull public final EditText searchInput;

      @NonNull public final TextInputLayout notesLayout;

      @NonNull public final CardView notesCard;

      @NonNull public final AppCompatEditText notesInput;

      @NonNull public final TextInputLayout labelsLayout;

      @NonNull public final ProgressBar progressBar;

      @NonNull public final ProgressBar loadingBar;

      @NonNull public final AppCompatAutoCompleteTextView labelsInput;

      @NonNull public final Toolbar toolbar;

      @NonNull public final AppCompatEditText urlInput;

      @NonNull public final TextInputLayout urlLayout;

      @NonNull public final EditText tagsInput;

      @NonNull public final TextInputLayout tagsLayout;

  /**
   * Null until setViewModel is called.
   */
  public CreatePasswordViewModel viewModel;

  /**
   * The view arguments are stored in the same order they are declared; a subclass must pass them
   * in exactly this order.
   */
  public ActivityCreatePaswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText titleInput, TextInputLayout titleLayout, Button saveButton
        , CardView cardView, EditText searchInput, TextInputLayout notesLayout
        , CardView notesCard, AppCompatEditText notesInput, TextInputLayout labelsLayout
        , ProgressBar progressBar, ProgressBar loadingBar
        , AppCompatAutoCompleteTextView labelsInput, Toolbar toolbar, AppCompatEditText urlInput
        , TextInputLayout urlLayout, EditText tagsInput, TextInputLayout tagsLayout
        ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.searchInput = searchInput;
        this.notesLayout = notesLayout;
        this.notesCard = notesCard;
        this.notesInput = notesInput;
        this.labelsLayout = labelsLayout;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.labelsInput = labelsInput;
        this.toolbar = toolbar;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
        this.tagsInput = tagsInput;
        this.tagsLayout = tagsLayout;
  }

  /**
   * Subclasses store the view model, may receive null, and must schedule a rebind.
   */
  public abstract void setViewModel(@Nullable CreatePasswordViewModel viewModel);
}
