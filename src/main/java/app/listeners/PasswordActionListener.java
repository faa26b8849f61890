package app.listeners;

import android.view.View;

import com.fb.keeper.model.Password;

/**
 * Callbacks for the open and copy actions on a password item, each given the view.
 */
public interface PasswordActionListener {
    void onPasswordClick(View view, Password item);

    void onCopyPassword(View view, Password item);
}
