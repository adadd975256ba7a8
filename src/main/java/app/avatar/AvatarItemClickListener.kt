package app.avatar

import android.app.Activity
import android.view.View
import ads.AdHolder
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoGenerateActivity
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList
import hc.AdHelper
import app.avatar.VideoFragment as VideoGenerateFragment
import util.ActivityLauncher

/**
 * Click handler for avatar list items. The click count lives in fragment.currentTab, so it is
 * shared with the fragment rather than kept here.
 */
class AvatarItemClickListener(private val fragment: VideoGenerateFragment) :
    (View, Int, UserAvatarsList.UserAvatarsListItem) -> Unit {

    override fun invoke(
        view: View,
        position: Int,
        item: UserAvatarsList.UserAvatarsListItem
    ) {
        fragment.currentTab++
        // Every third click shows the interstitial ad before opening the video
        if (fragment.currentTab == 3) {
            // Resetting to 0 keeps the count within 0..2, so clicks 3, 6, 9 and so on reach this
            // branch.
            fragment.currentTab = 0
            val interstitialAd = AdHolder.interstitialAd
            if (interstitialAd != null) {
                interstitialAd.show(fragment.requireContext() as Activity)
                // Set after show(), on whatever AdHolder holds at that moment. This branch opens
                // nothing itself; the item is handed to AvatarAdCallback.
                AdHolder.interstitialAd?.fullScreenContentCallback =
                    AvatarAdCallback(fragment, item)
            } else {
                // With no ad loaded, the loader is shown and the video screen opens straight away
                // with the same extras as the plain path.
                AdHelper.showLoader(fragment.requireContext())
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
