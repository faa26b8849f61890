package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.notes.NoteFormViewModel;

/**
 * Base binding for the picker form layout. It holds the views passed in by a generated subclass
 * and the view model that the subclass sets.
 */
public abstract class ActivityAddNotesBinding extends ViewDataBinding {
    
    public NoteFormViewModel mViewModel;
    public final TextInputLayout amountLayout;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final HorizontalScrollView scrollView;
    public final Button actionButton;
    public final TextInputLayout noteLayout;
    public final AppCompatAutoCompleteTextView dropdown;
    public final TextView statusText;
    public final AppCompatEditText amountInput;
    public final RelativeLayout contentLayout;
    public final AppCompatEditText noteInput;

    public ActivityAddNotesBinding(Object component, View view, int localFieldCount, Button button, RelativeLayout relative,
                       AppCompatEditText labelField, TextView hintField, HorizontalScrollView scrollView,
                       TextInputLayout layout, ProgressBar progress, AppCompatAutoCompleteTextView autoText,
                       AppCompatEditText field, TextInputLayout next, Toolbar tool) {

        // localFieldCount is passed straight to the base class. It must equal the number of local
        // field ids the subclass observes.
        super(component, view, localFieldCount);
        // The constructor parameter names differ from the fields they fill (for example,
        // labelField fills amountInput). Order of arguments is what matters.
        this.actionButton = button;
        this.contentLayout = relative;
        this.amountInput = labelField;
        this.statusText = hintField;
        this.scrollView = scrollView;
        this.amountLayout = layout;
        this.progressBar = progress;
        this.dropdown = autoText;
        this.noteInput = field;
        this.noteLayout = next;
        this.toolbar = tool;
    }

    /**
     * Sets the view model of this binding.
     *
     * @param viewModel picker view model
     */
    public abstract void setViewModel(NoteFormViewModel viewModel);
}
