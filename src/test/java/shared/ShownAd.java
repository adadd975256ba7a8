package shared;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An interstitial the test holds as loaded (the ads stand-in never serves one): where it was shown, and its callback. */
public final class ShownAd extends InterstitialAd {
    public Activity shownOn;
    public FullScreenContentCallback callback;

    @Override
    public void show(Activity activity) {
        shownOn = activity;
    }

    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
