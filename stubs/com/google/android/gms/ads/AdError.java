package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdError (play-services-ads is not served): why an ad failed. */
public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
