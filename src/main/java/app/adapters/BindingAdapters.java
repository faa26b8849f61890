package app.adapters;

import android.util.Patterns;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's binding adapters, called by the bindings in app.databinding.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    @BindingAdapter("visible")
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("enabled")
    public static void setEnabled(View view, Boolean enabled) {
        view.setEnabled(enabled != null && enabled);
    }

    /** E-mail check of the login and signup forms (the name is the code's); no input yet shows no error. */
    @BindingAdapter("passwordError")
    public static void setPasswordError(TextInputLayout layout, String email) {
        layout.setError(email != null && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? "Please enter a valid email" : null);
    }
}
