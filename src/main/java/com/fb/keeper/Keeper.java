package com.fb.keeper;

import android.app.Application;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import app.shared.base.util.prefs.store.Preferences;

import es.dmoral.toasty.Toasty;

/**
 * Application entry point; runs before any activity, so the shared preferences and default font it
 * installs are ready for every screen.
 */
public final class Keeper extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        String packageName = this.getPackageName();
        String prefsPrefix = TextUtils.isEmpty(packageName) ? this.getPackageName() : packageName;

        // The file name follows the "<package>_preferences" form that other code reads through
        // Preferences.
        Preferences.store = this.getSharedPreferences(prefsPrefix + "_preferences", MODE_PRIVATE);
        Typeface typeface = ResourcesCompat.getFont(this.getApplicationContext(), R.font.sen_bold);
        if (typeface != null) {
            // Use the bundled font as the default typeface, keeping the other settings
            Toasty.Config.getInstance().setToastTypeface(typeface).apply();
        }

    }
}
