/*
 * Declares the add-note form's binding as an abstract base that stores eleven view references and
 * the current NoteFormViewModel. A subclass finds the views, hands them to the constructor in a
 * fixed argument order, and implements setViewModel() to store the model and schedule a rebind.
 * Code that holds only this type can reach the views directly and swap view models without knowing
 * the subclass.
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
 * Base binding for the add-note form layout. It holds the views passed in by a generated subclass
 * and the view model that the subclass sets.
 */
public abstract class ActivityAddNotesBinding extends ViewDataBinding {
    
    /**
     * Mutable and public, unlike the views. It is set by the subclass's setViewModel() and read by
     * the binding's listeners and click handler, which treat null as having no model.
     */
    public NoteFormViewModel mViewModel;
    public final TextInputLayout notesLayout;
    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final HorizontalScrollView labelsLayout;
    public final Button actionButton;
    public final TextInputLayout titleLayout;
    public final AppCompatAutoCompleteTextView dropdown;
    public final TextView colorLabel;
    public final AppCompatEditText noteInput;
    public final RelativeLayout buttonLayout;
    public final AppCompatEditText titleInput;

    public ActivityAddNotesBinding(Object component, View view, int localFieldCount, Button actionButton, RelativeLayout buttonLayout,
                       AppCompatEditText noteInput, TextView colorLabel, HorizontalScrollView labelsLayout,
                       TextInputLayout notesLayout, ProgressBar progressBar, AppCompatAutoCompleteTextView dropdown,
                       AppCompatEditText titleInput, TextInputLayout titleLayout, Toolbar toolbar) {

        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track. The view arguments come in a different order from the field declarations, so a
        // subclass must match the parameter list, not the field list.
        super(component, view, localFieldCount);
        this.actionButton = actionButton;
        this.buttonLayout = buttonLayout;
        this.noteInput = noteInput;
        this.colorLabel = colorLabel;
        this.labelsLayout = labelsLayout;
        this.notesLayout = notesLayout;
        this.progressBar = progressBar;
        this.dropdown = dropdown;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    /**
     * Sets the view model of this binding.
     *
     * @param viewModel note form view model
     */
    public abstract void setViewModel(NoteFormViewModel viewModel);
}
