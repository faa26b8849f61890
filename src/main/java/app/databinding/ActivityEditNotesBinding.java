/*
 * Declares the shared shape of the note edit screen's binding: the eleven views other code reaches
 * by name, plus the NoteFormViewModel those views display. The constructor passes the component,
 * root and observed-field count to ViewDataBinding, then stores views that a subclass has already
 * looked up. Subclasses supply setViewModel, which is the route by which a new model reaches the
 * views.
 */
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
 * Base binding holding the note edit layout's views and its viewModel; subclasses apply
 * viewModel values to these views.
 */
public abstract class ActivityEditNotesBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor from the subclass's slot lookup, so
     * it points at the same view for the binding's lifetime.
     */
    public final Button saveButton;
    public final RelativeLayout buttonLayout;
    public final AppCompatEditText noteInput;
    public final TextView colorLabel;
    public final HorizontalScrollView labelsLayout;
    public final TextInputLayout notesLayout;
    public final ProgressBar loadingBar;
    public final AppCompatAutoCompleteTextView categoryDropdown;
    public final AppCompatEditText titleInput;
    public final TextInputLayout titleLayout;
    public final Toolbar toolbar;

    /**
     * Subclass bindings read this on each pass. Assigning it directly raises no dirty bit, so the
     * views are not refreshed; setViewModel both assigns it and asks for a rebind.
     */
    public NoteFormViewModel viewModel;

    public ActivityEditNotesBinding(Object bindingComponent, View root, int localFieldCount,
            Button saveButton, RelativeLayout buttonLayout, AppCompatEditText noteInput, TextView colorLabel,
            HorizontalScrollView labelsLayout, TextInputLayout notesLayout, ProgressBar loadingBar,
            AppCompatAutoCompleteTextView categoryDropdown, AppCompatEditText titleInput,
            TextInputLayout titleLayout, Toolbar toolbar) {
        // localFieldCount sizes the observer slots; the concrete binding passes 7, one per
        // observed LiveData field.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.buttonLayout = buttonLayout;
        this.noteInput = noteInput;
        this.colorLabel = colorLabel;
        this.labelsLayout = labelsLayout;
        this.notesLayout = notesLayout;
        this.loadingBar = loadingBar;
        this.categoryDropdown = categoryDropdown;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    /**
     * Implementations take null as well as a model.
     */
    public abstract void setViewModel(NoteFormViewModel viewModel);
}
