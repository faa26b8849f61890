/*
 * Holds the views of the login layout as final fields, plus the login view model as the binding's
 * single variable. The generated subclass passes every view in, already cast, and implements
 * setViewModel to store the model and schedule a rebind. The view fields are assigned once here
 * and cannot be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    
    public final TextView register;
    public final Button submitButton;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText passwordInput;
    public final TextInputLayout emailLayout;
    public final AppCompatEditText emailInput;
    public final LoginButton fbLogin;
    public final TextView forgotPassword;
    public final CardView googleLogin;
    public final LinearLayout login;
    public final TextView loginLabel;
    public final ProgressBar progressBar;
    public final LinearLayout signup;
    public final CardView socialLogin;
    public final TextView title;
    public final ImageView topPattern;
    /**
     * Stays null until setViewModel runs. It is not final because a new model can be set at any
     * time, and each set marks the view model bit dirty in the subclass.
     */
    public LoginViewModel viewModel;
    
    /**
     * localFieldCount is how many LiveData slots the subclass may register. The views arrive in a
     * different order from the field declarations, so each argument is matched by name, not by
     * position.
     */
    public ActivityLoginBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppCompatEditText emailInput, final TextInputLayout emailLayout, final LoginButton fbLogin, final TextView forgotPassword, final CardView googleLogin, final LinearLayout login, final Button submitButton, final TextView loginLabel, final AppCompatEditText passwordInput, final TextInputLayout passwordLayout, final ProgressBar progressBar, final TextView register, final LinearLayout signup, final CardView socialLogin, final TextView title, final ImageView topPattern) {
        super(bindingComponent, view, localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.fbLogin = fbLogin;
        this.forgotPassword = forgotPassword;
        this.googleLogin = googleLogin;
        this.login = login;
        this.submitButton = submitButton;
        this.loginLabel = loginLabel;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.register = register;
        this.signup = signup;
        this.socialLogin = socialLogin;
        this.title = title;
        this.topPattern = topPattern;
    }
    
    /**
     * Implementations store the model and request a rebind. A null model is accepted: every bound
     * value then reads as null, or false for formValid.
     */
    public abstract void setViewModel(final LoginViewModel viewModel);
}
