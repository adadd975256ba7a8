package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: hears how an AdLoader's request ended. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
