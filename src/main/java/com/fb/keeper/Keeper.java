package com.fb.keeper;

import android.app.Application;
import android.graphics.Typeface;
import android.text.TextUtils;

import d.j.b.b.g.g.l7;

import h.a.a.a.a;

import l.a.a.e;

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

        // Mode 0 is MODE_PRIVATE; the file name follows the "<package>_preferences" form that
        // other code reads through l7.
        l7.b_3 = this.getSharedPreferences(prefsPrefix + "_preferences", 0);
        Typeface typeface = a.W(this.getApplicationContext(), R.font.sen_bold);
        if (typeface != null) {
            // Use the bundled font as the default typeface, keeping the other settings
            Typeface previousTypeface = e.b_3;
            int previousSize = e.c_3;
            boolean previousFlag = e.d;
            // Only the typeface is replaced; size and flag are written back unchanged, and e.e is
            // then set to true.
            e.b_3 = typeface;
            e.c_3 = previousSize;
            e.d = previousFlag;
            e.e = true;
        }

    }
}
