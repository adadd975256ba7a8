package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/** The one interstitial ad loaded for the next show, or null. */
object AdHolder {

    @JvmField
    var currentAd: InterstitialAd? = null
}
