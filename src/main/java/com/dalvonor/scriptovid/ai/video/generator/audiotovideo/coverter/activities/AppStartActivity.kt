package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import settings.ServerSettings
import ui.BaseActivity

/**
 * The launch screen. So far only the statics other screens read: the API base URL and the ad unit
 * ids.
 */
class AppStartActivity : BaseActivity() {

    companion object {
        const val TAG = "AppStartActivity"

        /**
         * The backend's base URL, from the one setting settings.ServerSettings (a server on this
         * machine), read when this class is first used.
         */
        @JvmField
        var baseUrl: String? = ServerSettings.baseUrl

        @JvmField
        var nativeAdUnitId: String? = null

        /** The interstitial ad unit hc.AdHelper loads. */
        @JvmField
        var interstitialAdId: String? = null

        /** nativeAdUnitId under the name MainActivity reads it by. */
        var nativeAdId: String?
            get() = nativeAdUnitId
            set(value) {
                nativeAdUnitId = value
            }
    }
}
