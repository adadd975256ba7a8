package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback: hears how a shown ad ended. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
