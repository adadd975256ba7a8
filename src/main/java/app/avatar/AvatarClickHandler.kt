/*
 * Counts clicks on avatar list items and, on every third click, offers an interstitial ad before
 * the item's video details screen. The count is kept on NewsVideosFragment, not in the handler,
 * and drops back to 0 on the third click whether or not an ad was ready. Other clicks, and a third
 * click with no ad loaded, open DownloadVideoGenerateActivity with the item's fields as extras.
 */
package app.avatar

import android.app.Activity
import android.view.View
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoGenerateActivity
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList
import ads.AdHelper
import ads.AdHolder
import util.ActivityLauncher

class AvatarClickHandler(private val fragment: NewsVideosFragment) : (View, Int, UserAvatarsList.UserAvatarsListItem) -> Unit {
    override fun invoke(view: View, position: Int, userAvatars: UserAvatarsList.UserAvatarsListItem) {
        // For example, clicks 1 and 2 open the screen directly, click 3 takes the ad branch, and
        // click 4 counts as 1 again.
        fragment.clickCount++
        if (fragment.clickCount == 3) {
            fragment.clickCount = 0
            val ad = AdHolder.currentAd
            if (ad != null) {
                ad.show(fragment.requireContext() as Activity)

                // On this branch no activity is started here; what follows the ad is left to
                // AvatarAdCallback, which gets the fragment and the clicked item.
                AdHolder.currentAd?.setFullScreenContentCallback(AvatarAdCallback(fragment, userAvatars))

            } else {
                // A new interstitial load is requested for a later third click, and the item opens
                // at once, without waiting for the ad.
                AdHelper.loadInterstitial(fragment.requireContext())
                // presenterId and imageId carry the nested imageURL, so each extra is null when
                // its object is absent.
                ActivityLauncher.start(
                    fragment.requireActivity(),
                    DownloadVideoGenerateActivity::class.java,
                    "VideoUrl" to userAvatars.generatedAvatarURL,
                    "description" to userAvatars.description,
                    "talkId" to userAvatars.talkId,
                    "presenterId" to userAvatars.presenterId?.imageURL,
                    "imageId" to userAvatars.imageId?.imageURL,
                    "isAudio" to userAvatars.isAudio,
                    "isPresenter" to userAvatars.isPresenter
                )
            }
        }else{
            ActivityLauncher.start(
                fragment.requireActivity(),
                DownloadVideoGenerateActivity::class.java,
                "VideoUrl" to userAvatars.generatedAvatarURL,
                "description" to userAvatars.description,
                "talkId" to userAvatars.talkId,
                "presenterId" to userAvatars.presenterId?.imageURL,
                "imageId" to userAvatars.imageId?.imageURL,
                "isAudio" to userAvatars.isAudio,
                "isPresenter" to userAvatars.isPresenter
            )
        }
    }
}
