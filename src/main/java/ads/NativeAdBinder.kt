/*
 * Receives a loaded native ad and shows it in the given frame, with the layout chosen by variant.
 * Variant 0 inflates the video layout and fills it through BaseAdActivity.populateNativeAdView;
 * any other value inflates the banner layout and fills headline, body, button and icon here. In
 * both cases the frame is made visible and its old content replaced.
 */
package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R

/**
 * context must be an Activity, since its layoutInflater is reached through a cast that throws
 * otherwise.
 */
class NativeAdBinder(private val adFrame: LinearLayout, private val context: Context, private val owner: BaseAdActivity, private val variant: Int):
    NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        // loadNativeAd passes 0 and loadNativeBannerAd passes 1, which falls to the else branch.
        when (variant) {
            0 -> {
                adFrame.visibility = View.VISIBLE
                val adView = (context as Activity).layoutInflater.inflate(R.layout.nativevideo_ad, null) as NativeAdView
                BaseAdActivity.populateNativeAdView(ad, adView)
                // Clearing first means a later load replaces the shown ad instead of stacking a
                // second one.
                adFrame.removeAllViews()
                adFrame.addView(adView)
            }
            else -> {
                adFrame.visibility = View.VISIBLE
                val adView = (context as Activity).layoutInflater.inflate(R.layout.ad_native_banner, null) as NativeAdView
                adView.headlineView = adView.findViewById(R.id.ad_title_textview)
                adView.bodyView = adView.findViewById(R.id.ad_describe_textview)
                adView.callToActionView = adView.findViewById(R.id.ad_action_button)
                // These casts are non-null, so a banner layout lacking any of these ids throws.
                adView.iconView = adView.findViewById(R.id.ad_icon_imageview)
                (adView.headlineView as TextView).text = ad.headline
                (adView.bodyView as TextView).text = ad.body
                (adView.callToActionView as Button).text = ad.callToAction
                val icon = ad.icon
                // INVISIBLE keeps the icon's space, so the layout does not shift when an ad has no
                // icon.
                if (icon == null) {
                    (adView.iconView as ImageView).visibility = View.INVISIBLE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                }
                // Called after all asset views are set so the ad is bound to them.
                adView.setNativeAd(ad)
                adFrame.removeAllViews()
                adFrame.addView(adView)
            }
        }
    }
}
