package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The one interstitial ad loaded for the next show, or null. Java code reads and clears it as the
 * field currentAd, Kotlin code as interstitialAd.
 */
object AdHolder {

    @JvmField
    var currentAd: InterstitialAd? = null

    var interstitialAd: InterstitialAd?
        get() = currentAd
        set(value) {
            currentAd = value
        }
}
