package ads;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * MainActivity's small callbacks: a loaded native ad is kept in NativeAdStore for the exit sheet,
 * and the result of the launcher MainActivity registers is ignored. kind tells the two uses apart
 * (25 and 27); neither method reads it.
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
