package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads load error (see InterstitialAd). */
public final class LoadAdError {
}
