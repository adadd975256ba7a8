/*
 * Full-screen ad callback that opens DownloadVideoGenerateActivity for the avatar item captured at
 * construction, once the ad is closed or fails to show. Both paths build the same seven name/value
 * extras from the item and pass them to ActivityLauncher.start with the fragment's activity, so
 * the user reaches the video screen either way. Only the dismissal path also clears
 * AdHolder.currentAd and asks AdHelper for a new interstitial.
 */
package app.avatar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoGenerateActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList;

import ads.AdHolder;
import ads.AdHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import util.ActivityLauncher;

public final class AvatarAdCallback extends FullScreenContentCallback {
    /**
     * Source of every launch extra; it is read only when one of the two callbacks fires.
     */
    public final UserAvatarsList.UserAvatarsListItem avatarItem;
    public final Fragment fragment;

    public AvatarAdCallback(Fragment fragment, UserAvatarsList.UserAvatarsListItem item) {
        this.fragment = fragment;
        this.avatarItem = item;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is dropped before AdHelper.loadInterstitial runs, so AdHolder.currentAd no
        // longer points at an ad that has already been displayed.
        AdHolder.currentAd = null;
        Fragment frag = fragment;
        AdHelper.loadInterstitial(frag.requireContext());
        FragmentActivity activity = frag.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        UserAvatarsList.UserAvatarsListItem item = avatarItem;
        // presenterId and imageId carry the nested object's image URL rather than the object, and
        // are null when the item has none. isAudio and isPresenter pass the item's two flags.
        Pair[] args = new Pair[] {
            new Pair("VideoUrl", item.getGeneratedAvatarURL()),
            new Pair("description", item.getDescription()),
            new Pair("talkId", item.getTalkId()),
            new Pair("presenterId",
                item.getPresenterId() != null ? item.getPresenterId().getImageURL() : null),
            new Pair("imageId",
                item.getImageId() != null ? item.getImageId().getImageURL() : null),
            new Pair("isAudio", item.isAudio()),
            new Pair("isPresenter", item.isPresenter())
        };
        ActivityLauncher.start(activity, DownloadVideoGenerateActivity.class, args);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike dismissal, this path leaves AdHolder.currentAd as it is and requests no new ad
        // before navigating.
        Intrinsics.checkNotNullParameter(adError, "adError");

        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        UserAvatarsList.UserAvatarsListItem item = avatarItem;
        Pair[] args = new Pair[] {
            new Pair("VideoUrl", item.getGeneratedAvatarURL()),
            new Pair("description", item.getDescription()),
            new Pair("talkId", item.getTalkId()),
            new Pair("presenterId",
                item.getPresenterId() != null ? item.getPresenterId().getImageURL() : null),
            new Pair("imageId",
                item.getImageId() != null ? item.getImageId().getImageURL() : null),
            new Pair("isAudio", item.isAudio()),
            new Pair("isPresenter", item.isPresenter())
        };
        ActivityLauncher.start(activity, DownloadVideoGenerateActivity.class, args);
    }
}
