/*
 * Requests one interstitial with a default AdRequest and records the outcome in
 * AdHolder.currentAd. That holds the loaded ad on success and null on failure.
 */
package ads

import android.content.Context
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Loads the next interstitial ad into AdHolder (cleared when none could be loaded). */
object AdHelper {

    /**
     * Lets Java callers use AdHelper.loadInterstitial without the INSTANCE reference.
     */
    @JvmStatic
    fun loadInterstitial(context: Context) {
        InterstitialAd.load(context, AppStartActivity.interstitialAdId ?: "", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    AdHolder.currentAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed load also discards any ad kept from an earlier successful load.
                    AdHolder.currentAd = null
                }
            })
    }
}
