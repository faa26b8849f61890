package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads start-up status (see com.google.android.gms.ads.InterstitialAd). */
public final class InitializationStatus {
}
