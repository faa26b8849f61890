/*
 * Holds the view references of the password edit screen and a slot for its
 * CreatePasswordViewModel, leaving all binding logic to a subclass. The constructor receives each
 * view already looked up and hands the binding component, root and observed-field count to
 * ViewDataBinding. setViewModel is the single abstract hook through which the model is supplied.
 */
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
 * Base binding for the password edit layout. It keeps the view references and the
 * CreatePasswordViewModel that subclasses bind.
 */
public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
    public final Button saveButton;
    public final TextInputLayout accountNameLayout;
    public final TextInputLayout notesLayout;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText accountName;
    public final AppCompatEditText username;
    public final EditText notes;
    public final AppCompatEditText password;
    public final CardView mainCard;
    public final CardView optionalCard;
    public final ProgressBar strengthBar;
    public final AppCompatAutoCompleteTextView label;
    public final Toolbar toolbar;
    public final TextInputLayout websiteLayout;
    public final EditText website;
    public final TextInputLayout usernameLayout;
    public final ProgressBar progressBar;
    /**
     * Not final: it starts null and is replaced through setViewModel. The subclass's text
     * listeners, click handler and bind pass all treat a null model as "do nothing".
     */
    public CreatePasswordViewModel editViewModel;

    /**
     * The parameter order differs from the field order above, and several parameters share a type.
     * A caller must pass each view in the position declared here, or views of the same type are
     * silently swapped.
     */
    public ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatEditText accountName, TextInputLayout accountNameLayout, Button saveButton,
                                  CardView mainCard, EditText notes, TextInputLayout notesLayout, CardView optionalCard,
                                  AppCompatEditText password, TextInputLayout passwordLayout, ProgressBar progressBar,
                                  ProgressBar strengthBar, AppCompatAutoCompleteTextView label,
                                  Toolbar toolbar, AppCompatEditText username, TextInputLayout usernameLayout,
                                  EditText website, TextInputLayout websiteLayout) {
        // _localFieldCount is the number of observable slots the base class tracks for this
        // binding. The subclass passes 10, one per LiveData it observes.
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
     * The subclass stores the model and marks its bindings for refresh. Views are updated from the
     * model on the next bind pass, not during this call.
     */
    public abstract void setViewModel( CreatePasswordViewModel createPasswordViewModel);
}
