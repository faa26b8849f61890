package app.listeners;

import android.view.View;

import com.fb.keeper.model.Password;

/**
 * Callbacks for the edit and delete actions on a password item, each given the view.
 */
public interface PasswordActionListener {
    void onPasswordEdit(View view, Password item);

    void onPasswordDelete(View view, Password item);
}
