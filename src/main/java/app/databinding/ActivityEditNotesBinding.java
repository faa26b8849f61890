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
 * Base binding holding the account edit layout's views and its viewModel; subclasses apply
 * viewModel values to these views.
 */
public abstract class ActivityEditNotesBinding extends ViewDataBinding {

    public final Button saveButton;
    public final RelativeLayout contentLayout;
    public final AppCompatEditText generateButton;
    public final TextView headerTitle;
    public final HorizontalScrollView scrollView;
    public final TextInputLayout nameInputLayout;
    public final ProgressBar loadingBar;
    public final AppCompatAutoCompleteTextView categoryDropdown;
    public final AppCompatEditText noteEdit;
    public final TextInputLayout passwordLayout;
    public final Toolbar toolbar;

    public NoteFormViewModel viewModel;

    /**
     * localFieldCount is how many observable fields the subclass registers; the view arguments are
     * assigned in the order given.
     */
    public ActivityEditNotesBinding(Object bindingComponent, View root, int localFieldCount,
            Button saveButton, RelativeLayout contentLayout, AppCompatEditText generateButton, TextView headerTitle,
            HorizontalScrollView scrollView, TextInputLayout nameInputLayout, ProgressBar loadingBar,
            AppCompatAutoCompleteTextView categoryDropdown, AppCompatEditText noteEdit,
            TextInputLayout passwordLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.generateButton = generateButton;
        this.headerTitle = headerTitle;
        this.scrollView = scrollView;
        this.nameInputLayout = nameInputLayout;
        this.loadingBar = loadingBar;
        this.categoryDropdown = categoryDropdown;
        this.noteEdit = noteEdit;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the new viewModel and schedule a rebind.
     */
    public abstract void setViewModel(NoteFormViewModel viewModel);
}
