package com.fb.keeper;

import android.util.Log;

import d.j.b.b.a.w.b;
import d.j.b.b.a.w.c;

/**
 * Called when ad SDK initialization finishes; it only writes a debug log.
 */
public final class AdmobReadyListener implements c {
    public static final AdmobReadyListener instance = new AdmobReadyListener();

    @Override
    public final void a(b it) {
        Log.d("Admob", "Admob is ready!");
    }
}
