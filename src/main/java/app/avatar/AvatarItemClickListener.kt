package app.avatar

import android.app.Activity
import android.view.View
import ads.AdHolder
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoGenerateActivity
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList
import ads.AdHelper
import util.ActivityLauncher

/**
 * Click handler for avatar list items. The click count lives in fragment.clickCount, so it is
 * shared with the fragment rather than kept here.
 */
class AvatarItemClickListener(private val fragment: VideoFragment) :
    (View, Int, UserAvatarsList.UserAvatarsListItem) -> Unit {

    override fun invoke(
        view: View,
        position: Int,
        item: UserAvatarsList.UserAvatarsListItem
    ) {
        fragment.clickCount++
        // Every third click shows the interstitial ad before opening the video
        if (fragment.clickCount == 3) {
            // Resetting to 0 keeps the count within 0..2, so clicks 3, 6, 9 and so on reach this
            // branch.
            fragment.clickCount = 0
            val interstitialAd = AdHolder.currentAd
            if (interstitialAd != null) {
                interstitialAd.show(fragment.requireContext() as Activity)
                // Set after show(), on whatever AdHolder holds at that moment. This branch opens
                // nothing itself; the item is handed to AvatarAdCallback.
                AdHolder.currentAd?.fullScreenContentCallback =
                    AvatarAdCallback(fragment, item)
            } else {
                // With no ad loaded, the next one starts loading and the video screen opens at once
                // with the same extras as the plain path.
                AdHelper.loadInterstitial(fragment.requireContext())
                ActivityLauncher.start(
                    fragment.requireActivity(),
                    DownloadVideoGenerateActivity::class.java,
                    Pair("VideoUrl", item.generatedAvatarURL),
                    Pair("description", item.description),
                    Pair("talkId", item.talkId),
                    Pair("presenterId", item.presenterId?.imageURL),
                    Pair("imageId", item.imageId?.imageURL),
                    Pair("isAudio", item.isAudio),
                    Pair("isPresenter", item.isPresenter),
                )
            }
        } else {
            ActivityLauncher.start(
                fragment.requireActivity(),
                DownloadVideoGenerateActivity::class.java,
                Pair("VideoUrl", item.generatedAvatarURL),
                Pair("description", item.description),
                Pair("talkId", item.talkId),
                Pair("presenterId", item.presenterId?.imageURL),
                Pair("imageId", item.imageId?.imageURL),
                Pair("isAudio", item.isAudio),
                Pair("isPresenter", item.isPresenter),
            )
        }
    }
}
