package app.keeper.core;

import android.content.Intent;
import android.widget.Toast;

import com.fb.keeper.MainActivity;
import com.fb.keeper.SplashActivity;

import j.a.a.i_2;

/**
 * Handles the result of the splash-screen check for the activity it was built with.
 */
public final class SplashAuthListener implements i_2.b {

    public final SplashActivity activity;

    @Override
    public void a(Exception exc) {
        // On error the user sees a short toast and the splash activity closes.
        Toast.makeText(this.activity, "Oops an error occurred!", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override
    public void b(i_2.e result) {
        // Only a SUCCESS result opens the main screen; any other result leaves the splash activity
        // open.
        if (result.a == i_2.f_2.SUCCESS) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        }
    }

    public SplashAuthListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
