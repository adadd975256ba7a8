/*
 * Handles three buttons on the generated-video screen, reading the activity's videoUrl, talkId and
 * state when tapped. One kind queues the video file through the system download service. Another
 * asks the server for the talk again and hands the reply to a ResultHandler bound to the activity.
 * The remaining kinds close the screen. Because videoUrl and talkId are read at click time, the
 * activity must set them before the matching button can be used.
 */
package app.callbacks;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoGenerateActivity;

import client.ApiClientBuilder;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import service.ApiService;
import app.coroutine.ResultHandler;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadVideoClickListener implements View.OnClickListener {

    /**
     * Chooses the action when clicked, as listed above the constructor.
     */
    public final int kind;
    public final DownloadVideoGenerateActivity activity;

    // kind 0 -> click to download video
    // kind 1 -> click to fetch data
    // other kinds -> click to finish

    public DownloadVideoClickListener(DownloadVideoGenerateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DownloadVideoGenerateActivity downloadVideoGenerateActivity = this.activity;
        switch (kind) {
            case 0: {
                int ignored = DownloadVideoGenerateActivity.zero;
                Intrinsics.checkNotNullParameter(downloadVideoGenerateActivity, "this$0");
                // The service may be absent, in which case the request built below is dropped
                // without error.
                DownloadManager downloadManager = (DownloadManager) downloadVideoGenerateActivity.getSystemService("download");
                // videoUrl is joined to the media base as plain text, e.g. base "m/" and "v/1.mp4"
                // give "m/v/1.mp4".
                Uri parse = Uri.parse(settings.ServerSettings.media() + downloadVideoGenerateActivity.videoUrl);
                // Visibility 1 keeps the system notification shown while downloading and after
                // completion.
                DownloadManager.Request notificationVisibility = new DownloadManager.Request(parse).setTitle("ScriptToVid").setDescription("Downloading").setNotificationVisibility(1);
                DownloadManager.Request allowedOverMetered = notificationVisibility.setAllowedOverMetered(true);
                DownloadManager.Request visibleInDownloadsUi = allowedOverMetered.setVisibleInDownloadsUi(true);
                // The file name is fixed, so every download targets the same name in the public
                // Downloads folder.
                DownloadManager.Request destinationInExternalPublicDir = visibleInDownloadsUi.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "video.mp4");
                Intrinsics.checkNotNullExpressionValue(destinationInExternalPublicDir, "Request(uri)\n           …p4\"\n                    )");
                if (downloadManager != null) {
                    downloadManager.enqueue(destinationInExternalPublicDir);
                    return;
                }
                return;
            }
            case 1: {
                int ignored = DownloadVideoGenerateActivity.zero;
                Intrinsics.checkNotNullParameter(downloadVideoGenerateActivity, "this$0");
                ApiService apiService;
                // A new API service is built for each tap from the activity and its current state.
                // The client keeps that service to run the call.
                ApiClient apiClient = new ApiClient(apiService = new ApiClientBuilder(downloadVideoGenerateActivity, downloadVideoGenerateActivity.getState()).build());
                String str = downloadVideoGenerateActivity.talkId;
                ResultHandler resultHandler = new ResultHandler(downloadVideoGenerateActivity, 1);
                Intrinsics.checkNotNullParameter(str, "id");
                // The reply goes through CallbackLambda with kind 10, wrapping the ResultHandler
                // made for this activity with kind 1.
                apiClient.execute(apiService.getTalk(str), new CallbackLambda(10, resultHandler));
                return;
            }
            default: {
                int ignored = DownloadVideoGenerateActivity.zero;
                Intrinsics.checkNotNullParameter(downloadVideoGenerateActivity, "this$0");
                // Any kind other than 0 or 1 closes the screen.
                downloadVideoGenerateActivity.finish();
                return;
            }
        }
    }
}
