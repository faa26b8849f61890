package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.form.FormViewModel;

/**
 * Base binding for the sign-up form. Subclasses bind the view model and supply each view in
 * constructor order.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
 @Nullable
 public FormViewModel viewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText emailEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText passwordEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText phoneEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText extraEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout extraLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView iconImage;
 /**
  * Implementations must store the model and schedule a rebind so the fields and buttons refresh.
  */
 public abstract void setViewModel(@Nullable FormViewModel viewModel);

    /**
     * The order of the parameters must match the order of the fields. Subclasses pass the views
     * cast from their own bindings slots.
     */
    public ActivitySignupBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText emailEdit
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , androidx.appcompat.widget.AppCompatEditText passwordEdit
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , TextView titleText
        , Button submitButton
        , LinearLayout formLayout
        , androidx.appcompat.widget.AppCompatEditText nameEdit
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , androidx.appcompat.widget.AppCompatEditText phoneEdit
        , com.google.android.material.textfield.TextInputLayout phoneLayout
        , androidx.appcompat.widget.AppCompatEditText extraEdit
        , com.google.android.material.textfield.TextInputLayout extraLayout
        , ProgressBar progressBar
        , ImageView iconImage
    ) {
        // The local field count tells the base class how many observable slots to reserve for
        // LiveData registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.extraEdit = extraEdit;
        this.extraLayout = extraLayout;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
    }
}
