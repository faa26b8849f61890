/*
 * Handles the outcome of a Goldfinger authentication started from the splash screen. An error
 * shows a short toast and closes the splash activity, while a successful result opens MainActivity
 * and then closes the splash activity.
 */
package app.keeper.core;

import android.content.Intent;
import android.widget.Toast;

import com.fb.keeper.MainActivity;
import com.fb.keeper.SplashActivity;

import co.infinum.goldfinger.Goldfinger;

public final class SplashAuthListener implements Goldfinger.Callback {

    public final SplashActivity activity;

    @Override
    public void onError(Exception exc) {
        Toast.makeText(this.activity, "Oops an error occurred!", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override
    public void onResult(Goldfinger.Result result) {
        // Any result type other than SUCCESS is ignored and leaves the splash screen open.
        if (result.type() == Goldfinger.Type.SUCCESS) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        }
    }

    public SplashAuthListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
