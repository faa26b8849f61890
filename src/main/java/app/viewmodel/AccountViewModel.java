package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.card.repository.DataRepository;

import d.g.p0.t;
import d.j.b.b.g.g.l7;

import i.r.r;

public final class AccountViewModel extends i.r.a {


    public final DataRepository repository;

    public final r<Boolean> loggedOut;

    public final r<Boolean> loading;

    public final r<String> userName;

    public final r<Integer> profileImage;

    /**
     * The repository is initialised with the application context so it does not hold on to a
     * screen.
     */
    public AccountViewModel(Application application) {
        super(application);
        new r<>();
        userName = new r<>();
        this.loggedOut = new r<>();
        this.loading = new r<>(false);
        this.profileImage = new r<>(0);

        DataRepository accountRepository = DataRepository.instance;
        Context applicationContext =  application.getApplicationContext();

        accountRepository.init(applicationContext);

        this.repository = accountRepository;


        r<String> liveDataField = this.userName;
        // Name defaults to an empty string when none is stored.
        String stringValue = l7.J("name", "");
        liveDataField.i(stringValue);

        r<Integer> liveDataField2 = this.profileImage;
        // -1 means no profile image has been chosen yet.
        int profileImageValue = l7.I().getInt("profile_image", -1);
        liveDataField2.i(profileImageValue);
    }

    /**
     * Clears the stored login flag and credentials first, so anything observing logout sees an
     * already signed-out state.
     */
    public final void logout(boolean showSuccessToast) {
        l7.n0("login", false);
        l7.o0("token", "");
        l7.o0("username", "");
        l7.o0("userId", "");
        l7.o0("email", "");

        d.g.a accessToken =  d.g.a.b();
        // Logs out of the Facebook session only when a current token exists and is not expired.
        if (accessToken != null && !accessToken.e()) {
            t.b().e();
        }


        if (showSuccessToast) {
            l.a.a.e.c(this.c, "Logged out successful!", 0, true).show();
        }

        // Set last, after every piece of stored state is cleared.
        this.loggedOut.i(true);
    }

    public final void setProfileImage(int drawableResId) {
        this.profileImage.i(drawableResId);

        // apply() writes the choice asynchronously; the live value above already reflects it.
        SharedPreferences sharedPreferences = l7.I();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("profile_image", drawableResId);
        editor.apply();

    }
}
