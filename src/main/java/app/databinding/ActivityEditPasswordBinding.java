package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.keeper.password.CreatePasswordViewModel;

/**
 * Base binding for the password-creation layout. It keeps the view references and the
 * CreatePasswordViewModel that subclasses bind.
 */
public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
    public final Button saveButton;
    public final TextInputLayout titleLayout;
    public final TextInputLayout notesLayout;
    public final TextInputLayout labelsLayout;
    public final AppCompatEditText titleEdit;
    public final AppCompatEditText tagsEdit;
    public final EditText notesEdit;
    public final AppCompatEditText labelsEdit;
    public final CardView titleCard;
    public final CardView labelsCard;
    public final ProgressBar progressBar;
    public final AppCompatAutoCompleteTextView labelsPicker;
    public final Toolbar toolbar;
    public final TextInputLayout extraLayout;
    public final EditText extraEdit;
    public final TextInputLayout tagsLayout;
    public final ProgressBar loadingBar;
    public CreatePasswordViewModel editViewModel;

    /**
     * The parameter order differs from the field order. Each view is matched by its position in
     * the argument list, not by type alone.
     */
    public ActivityEditPasswordBinding(Object obj, View view, int i, AppCompatEditText appCompatEditText,
                                  TextInputLayout textInputLayout, Button button, CardView cardView,
                                  EditText editText, TextInputLayout textInputLayout2, CardView cardView2,
                                  AppCompatEditText appCompatEditText2, TextInputLayout textInputLayout3, ProgressBar progressBar,
                                  ProgressBar progressBar2, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView,
                                  Toolbar toolbar2, AppCompatEditText appCompatEditText3, TextInputLayout textInputLayout4,
                                  EditText editText2, TextInputLayout textInputLayout5) {
        super(obj, view, i);

        this.titleEdit = appCompatEditText;
        this.titleLayout = textInputLayout;
        this.saveButton = button;
        this.titleCard = cardView;
        this.notesEdit = editText;
        this.notesLayout = textInputLayout2;
        this.labelsCard = cardView2;
        this.labelsEdit = appCompatEditText2;
        this.labelsLayout = textInputLayout3;
        // The first ProgressBar argument becomes loadingBar and the second becomes progressBar, so
        // swapping the arguments swaps the two bars.
        this.loadingBar = progressBar;
        this.progressBar = progressBar2;
        this.labelsPicker = appCompatAutoCompleteTextView;
        this.toolbar = toolbar2;
        this.tagsEdit = appCompatEditText3;
        this.tagsLayout = textInputLayout4;
        this.extraEdit = editText2;
        this.extraLayout = textInputLayout5;
    }

    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel( CreatePasswordViewModel createPasswordViewModel);
}
