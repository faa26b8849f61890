/*
 * Holds account-screen state in LiveData and stores values through the shared Preferences helper.
 * The constructor initializes the shared AccountRepository with the application context and seeds
 * the name and profile image from saved preferences. Logout clears the saved credentials, ends any
 * live Facebook session and signals loggedOut.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.card.repository.AccountRepository;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import app.shared.base.util.prefs.store.Preferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import es.dmoral.toasty.Toasty;

public final class AccountViewModel extends AndroidViewModel {


    public final AccountRepository repository;

    public final MutableLiveData<Boolean> loggedOut;

    public final MutableLiveData<Boolean> loading;

    public final MutableLiveData<String> userName;

    public final MutableLiveData<Integer> profileImage;

    public AccountViewModel(Application application) {
        super(application);
        userName = new MutableLiveData<>();
        this.loggedOut = new MutableLiveData<>();
        this.loading = new MutableLiveData<>(false);
        this.profileImage = new MutableLiveData<>(0);

        AccountRepository accountRepository = AccountRepository.INSTANCE;
        Context applicationContext =  application.getApplicationContext();

        accountRepository.init(applicationContext);

        this.repository = accountRepository;


        this.userName.setValue(Preferences.getPreference("name", ""));

        // The stored image defaults to -1 when none was ever saved, replacing the initial 0 before
        // any observer sees it.
        this.profileImage.setValue(Preferences.preferences().getInt("profile_image", -1));
    }

    public final void logout(boolean showSuccessToast) {
        // Clears the login flag and blanks the token, username, userId and email. The "name" and
        // "profile_image" entries are kept.
        Preferences.putFlag("login", false);
        Preferences.putPreference("token", "");
        Preferences.putPreference("username", "");
        Preferences.putPreference("userId", "");
        Preferences.putPreference("email", "");

        AccessToken accessToken =  AccessToken.getCurrentAccessToken();
        // A Facebook session is ended only when a token exists and has not expired.
        if (accessToken != null && !accessToken.isExpired()) {
            LoginManager.getInstance().logOut();
        }


        if (showSuccessToast) {
            Toasty.success(getApplication(), "Logged out successful!", Toast.LENGTH_SHORT, true).show();
        }

        // Set last, after the preferences are cleared. Like every setValue here, it must run on
        // the main thread.
        this.loggedOut.setValue(true);
    }

    public final void setProfileImage(int drawableResId) {
        this.profileImage.setValue(drawableResId);

        // apply() writes in the background, while the LiveData above already holds the new id.
        SharedPreferences sharedPreferences = Preferences.preferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("profile_image", drawableResId);
        editor.apply();

    }
}
