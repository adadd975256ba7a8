/*
 * Finishes a successful avatar generation for AudioFragment: it hides the progress and opens
 * DownloadVideoActivity with seven extras describing the request. Mode 0 is the presenter flow and
 * any other mode the image flow; the two differ only in the id key and value and in the
 * isPresenter flag. audioId, presenterId or photoId and amount are read from the fragment when
 * run() executes, not when the runnable is built. So they must still hold the values used for the
 * request.
 */
package app.avatar;

import androidx.fragment.app.FragmentActivity;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarResponse;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import results.ApiResult;

import java.math.BigDecimal;
import util.ActivityLauncher;

public final class ResultRunnable implements Runnable {
    /**
     * 0 for a presenter generation, any other value for an image generation.
     */
    public final int mode;
    public final AudioFragment fragment;
    public final ApiResult result;

    @Override
    public final void run() {
        int mode = this.mode;
        ApiResult result = this.result;
        AudioFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "$it");
                    int i = AudioFragment.DEFAULT_INDEX;
                    // Progress is hidden before leaving, and requireActivity throws if the
                    // fragment is no longer attached.
                    fragment.setProgressVisible(false);
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    Pair[] extras = new Pair[7];
                    extras[0] = new Pair("typeAudio", Boolean.TRUE);
                    String audioId = fragment.audioId;
                    extras[1] = new Pair("audioId", audioId);
                    String presenterId = fragment.presenterId;
                    // The presenter flow sends presenterId under "presenterId" and sets
                    // isPresenter=true.
                    extras[2] = new Pair("presenterId", presenterId);
                    GeneratedAvatarResponse generatedAvatarResponse = (GeneratedAvatarResponse) result.data;
                    // avatarId comes from the response body and is null when the body is missing.
                    extras[3] = new Pair("avatarId", generatedAvatarResponse != null ? generatedAvatarResponse.getId() : null);
                    extras[4] = new Pair("isPresenter", Boolean.TRUE);
                    BigDecimal bigDecimal = fragment.amount;
                    // The same intValue of amount that DialogClickListener sent as the credit
                    // count, e.g. 3; null when amount is unset.
                    extras[5] = new Pair("totalCredit", bigDecimal != null ? Integer.valueOf(bigDecimal.intValue()) : null);
                    // typeAudio and generationType are fixed for this path: true and "VIDEO".
                    extras[6] = new Pair("generationType", "VIDEO");
                    ActivityLauncher.start(requireActivity, DownloadVideoActivity.class, extras);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "$it");
                    int i2 = AudioFragment.DEFAULT_INDEX;
                    fragment.setProgressVisible(false);
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    Pair[] extras2 = new Pair[7];
                    extras2[0] = new Pair("typeAudio", Boolean.TRUE);
                    String audioId = fragment.audioId;
                    extras2[1] = new Pair("audioId", audioId);
                    String photoId = fragment.photoId;
                    // The image flow sends photoId under "imageId" and sets isPresenter=false.
                    extras2[2] = new Pair("imageId", photoId);
                    GeneratedAvatarResponse generatedAvatarResponse2 = (GeneratedAvatarResponse) result.data;
                    extras2[3] = new Pair("avatarId", generatedAvatarResponse2 != null ? generatedAvatarResponse2.getId() : null);
                    extras2[4] = new Pair("isPresenter", Boolean.FALSE);
                    BigDecimal bigDecimal2 = fragment.amount;
                    extras2[5] = new Pair("totalCredit", bigDecimal2 != null ? Integer.valueOf(bigDecimal2.intValue()) : null);
                    extras2[6] = new Pair("generationType", "VIDEO");
                    Class<?> cls = DownloadVideoActivity.class;
                    // Both modes open the same DownloadVideoActivity; only the extras differ.
                    ActivityLauncher.start(requireActivity2, cls, extras2);
                    return;
                }
        }
    }

    /**
     * Argument order is fragment, result, mode; run() needs both fragment and result to be
     * non-null.
     */
    public ResultRunnable(AudioFragment audioFragment, ApiResult apiResult, int i) {
        this.mode = i;
        this.fragment = audioFragment;
        this.result = apiResult;
    }
}
