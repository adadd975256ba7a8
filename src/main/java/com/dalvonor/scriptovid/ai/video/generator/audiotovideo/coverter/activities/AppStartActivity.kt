package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import ui.BaseActivity

/**
 * The launch screen. So far only the statics other screens read: the API base URL and the ad unit
 * ids.
 */
class AppStartActivity : BaseActivity() {

    companion object {
        const val TAG = "AppStartActivity"

        /**
         * The backend's base URL: the system property "scriptovid.baseUrl", by default a server
         * on this machine.
         */
        @JvmField
        var baseUrl: String? = System.getProperty("scriptovid.baseUrl", "http://localhost:8080/")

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
