package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.b_2
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R
import ads.AdHelper
import settings.ServerSettings
import storage.TinyDb
import ui.BaseActivity

/**
 * The launch screen: sets the API base URL and the ad unit ids the other screens read, starts
 * loading the interstitial, and after a short delay routes on: a signed-in user to the main screen,
 * through the interstitial when one is loaded, anyone else to sign-in.
 */
class AppStartActivity : BaseActivity() {

    companion object {
        const val TAG = "AppStartActivity"

        /** The backend's base URL: the setting that points at the server on this machine. */
        @JvmField
        var baseUrl: String? = ServerSettings.baseUrl

        @JvmField
        var nativeAdUnitId: String? = null

        /** The interstitial ad unit AdHelper loads. */
        @JvmField
        var interstitialAdId: String? = null
    }

    private val tinyDb by lazy { TinyDb(this) }

    fun getPrefs(): TinyDb = tinyDb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_start)
        baseUrl = ServerSettings.baseUrl
        nativeAdUnitId = getString(R.string.native_ad_unit_id)
        interstitialAdId = getString(R.string.interstitial_ad_unit_id)
        AdHelper.loadInterstitial(this)
        Handler(Looper.getMainLooper()).postDelayed(b_2(this, 22), 3000L)
    }
}
