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

/**
 * Base class for the login layout binding. It holds the views shared by concrete bindings, and
 * subclasses own the dirty-flag state and the binding logic.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    
    public final TextView accountNameInput;
    public final Button submitButton;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText passwordInput;
    public final TextInputLayout usernameLayout;
    public final AppCompatEditText usernameInput;
    public final LoginButton loginButton;
    public final TextView titleText;
    public final CardView mainCard;
    public final LinearLayout socialLoginLayout;
    public final TextView websiteText;
    public final ProgressBar progressBar;
    public final LinearLayout footerLayout;
    public final CardView notesText;
    public final TextView forgotPasswordText;
    public final ImageView logoImage;
    public LoginViewModel viewModel;
    
    /**
     * localFieldCount is the number of LiveData fields the subclass observes. The view parameters
     * are assigned by name, so callers must pass them in exactly this order.
     */
    public ActivityLoginBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppCompatEditText usernameInput, final TextInputLayout usernameLayout, final LoginButton loginButton, final TextView titleText, final CardView mainCard, final LinearLayout socialLoginLayout, final Button submitButton, final TextView websiteText, final AppCompatEditText passwordInput, final TextInputLayout passwordLayout, final ProgressBar progressBar, final TextView accountNameInput, final LinearLayout footerLayout, final CardView notesText, final TextView forgotPasswordText, final ImageView logoImage) {
        super(bindingComponent, view, localFieldCount);
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.mainCard = mainCard;
        this.socialLoginLayout = socialLoginLayout;
        this.submitButton = submitButton;
        this.websiteText = websiteText;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.accountNameInput = accountNameInput;
        this.footerLayout = footerLayout;
        this.notesText = notesText;
        this.forgotPasswordText = forgotPasswordText;
        this.logoImage = logoImage;
    }
    
    /**
     * Implementations store the model, mark the model-change bit, and request a rebind.
     */
    public abstract void setViewModel(final LoginViewModel p0);
}
