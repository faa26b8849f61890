package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads interstitial (play-services-ads is not served at the version the code
 * calls): no ad is ever loaded, so the screens take their no-ad path.
 */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
