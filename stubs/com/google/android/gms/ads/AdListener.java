package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads listener (see InterstitialAd): the callbacks the screens override. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
