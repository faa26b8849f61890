/*
 * Shared callback for Mobile Ads SDK setup; once initialization completes it only writes a debug
 * log line and ignores the status it receives.
 */
package com.fb.keeper;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdmobReadyListener implements OnInitializationCompleteListener {
    public static final AdmobReadyListener instance = new AdmobReadyListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        Log.d("Admob", "Admob is ready!");
    }
}
