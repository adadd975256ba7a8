/*
 * Runs one UI follow-up chosen by kind, with target and extra holding the objects that kind needs.
 * Kind 27 hides a NewsAudioFragment's progress and opens DownloadVideoActivity with the job's ids
 * and cost. Kinds 28 and 29 read the refused image check's error body and show its description in
 * a dialog. Any other kind does nothing.
 */
package util;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.CelebrityDetectedResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarResponse;
import com.google.gson.Gson;

import java.io.IOException;

import app.avatar.NewsAudioFragment;
import kotlin.Pair;
import okhttp3.ResponseBody;
import results.ApiResult;
import retrofit2.Response;

/**
 * Work posted to the main thread. Kinds 28 (NewsPresenterFragment) and 29 (ChoosePresenterFragment):
 * the image check answered 451, so the photo may not be used; its warning (the answer's
 * description) is shown in a dialog on the fragment.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Kind selects the branch in run, and each branch casts target and extra its own way. Kind 27
     * expects a NewsAudioFragment and an ApiResult; kinds 28 and 29 expect a Retrofit Response and
     * a Fragment.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 27: {
                // NewsAudioFragment: the news voice video was created; it opens in
                // DownloadVideoActivity, which follows it (the uploaded audio over the preview).
                NewsAudioFragment fragment = (NewsAudioFragment) target;
                // A Failure carries no data, and then the avatarId extra is a null String.
                GeneratedAvatarResponse response = (GeneratedAvatarResponse) ((ApiResult) extra).data;
                fragment.setProgressVisible(false);
                // The cost is truncated by intValue, so 2.75 is sent as 2. A null cost becomes a
                // null String extra, and getIntExtra then falls back to its default.
                java.math.BigDecimal credits = fragment.cost;
                ActivityLauncher.start(fragment.requireActivity(), DownloadVideoActivity.class,
                        new Pair<>("typeAudio", Boolean.TRUE),
                        new Pair<>("audioId", fragment.audioId),
                        new Pair<>("imageId", fragment.imageId),
                        new Pair<>("avatarId", response != null ? response.getId() : null),
                        new Pair<>("isPresenter", Boolean.FALSE),
                        new Pair<>("totalCredit", credits != null ? Integer.valueOf(credits.intValue()) : null),
                        new Pair<>("generationType", "NEWS"));
                return;
            }
            case 28:
            case 29: {
                Response response = (Response) target;
                Fragment fragment = (Fragment) extra;
                // The message stays "" when there is no error body, the body cannot be read or
                // parsed, or it has no description. The dialog is shown in every case.
                String message = "";
                try {
                    ResponseBody errorBody = response.errorBody();
                    CelebrityDetectedResponse refused = errorBody == null ? null
                            : new Gson().fromJson(errorBody.string(), CelebrityDetectedResponse.class);
                    if (refused != null && refused.getDescription() != null) {
                        message = refused.getDescription();
                    }
                } catch (IOException | RuntimeException e) {
                    Log.d("API", "image check answer unreadable", e);
                }
                new AlertDialog.Builder(fragment.requireContext())
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }
        }
    }
}
