package c5;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdStore;

/**
 * MainActivity's small callbacks. Kind 25: a loaded native ad is kept in NativeAdStore for the
 * exit sheet. Kind 27: the result of the launcher MainActivity registers, which it does not use.
 */
public final class CallbackDispatcher implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback<ActivityResult> {
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdStore.nativeAd = nativeAd;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
