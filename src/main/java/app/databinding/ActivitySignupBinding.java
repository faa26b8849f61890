/*
 * Holds the typed view references and the view-model slot for the sign-up form's binding, and
 * ActivitySignupBindingImpl below fills them in. The constructor receives every view already found
 * in the inflated layout and keeps each one in a final field, so screen code reaches the widgets
 * without any lookups. The viewModel field is read when views are bound. It is meant to be changed
 * through setViewModel, because the Impl's version also marks the binding dirty and schedules a
 * rebind.
 */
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

public abstract class ActivitySignupBinding extends ViewDataBinding {
 /**
  * Null until a model is set. While it is null the Impl treats every LiveData as absent, so views
  * get null text and no errors, and clicks do nothing.
  */
 @Nullable
 public FormViewModel viewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText cnfPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout cnfPasswordLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText email;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final TextView login;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText name;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText password;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText phone;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView topPattern;
 /**
  * In the Impl this sets bit 0x80 and requests a rebind. Writing the field directly skips both,
  * and the views would keep showing the old model's values.
  */
 public abstract void setViewModel(@Nullable FormViewModel viewModel);

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will track;
     * the Impl passes 7, one for each LiveData it observes. The view arguments must arrive in this
     * exact order, since each is stored by position.
     */
    public ActivitySignupBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText cnfPassword
        , com.google.android.material.textfield.TextInputLayout cnfPasswordLayout
        , androidx.appcompat.widget.AppCompatEditText email
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , TextView login
        , Button submitButton
        , LinearLayout loginLayout
        , androidx.appcompat.widget.AppCompatEditText name
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , androidx.appcompat.widget.AppCompatEditText password
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , androidx.appcompat.widget.AppCompatEditText phone
        , com.google.android.material.textfield.TextInputLayout phoneLayout
        , ProgressBar progressBar
        , ImageView topPattern
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view fields are final, so this is the only place they can be set. Nothing here
        // checks for null; the @NonNull marks leave that to the caller.
        this.cnfPassword = cnfPassword;
        this.cnfPasswordLayout = cnfPasswordLayout;
        this.email = email;
        this.emailLayout = emailLayout;
        this.login = login;
        this.submitButton = submitButton;
        this.loginLayout = loginLayout;
        this.name = name;
        this.nameLayout = nameLayout;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.phone = phone;
        this.phoneLayout = phoneLayout;
        this.progressBar = progressBar;
        this.topPattern = topPattern;
    }
}
