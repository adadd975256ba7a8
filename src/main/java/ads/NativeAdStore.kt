package ads

import com.google.android.gms.ads.nativead.NativeAd

/** The native ad loaded for the exit sheet, or null. */
object NativeAdStore {

    @JvmField
    var nativeAd: NativeAd? = null
}
