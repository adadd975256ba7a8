/*
 * Handles the two buttons of the video download screen, chosen by a kind code. Kind 0 builds an
 * API service from the screen's state on every click and requests the video identified by the
 * screen's avatarId, handing the reply to a ResultHandler tied to the same screen. Any other kind
 * announces the close on the event bus and finishes the screen.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;

import client.ApiClientBuilder;
import service.ApiService;
import events.EventBus;
import kotlin.jvm.internal.Intrinsics;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;

public final class DownloadClickListener implements View.OnClickListener {
    // 0 checks the video status, otherwise closes the screen
    public final int kind;

    public final DownloadVideoActivity activity;

    public DownloadClickListener(DownloadVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int i = DownloadVideoActivity.zero;
                DownloadVideoActivity downloadVideoActivity = this.activity;
                Intrinsics.checkNotNullParameter(downloadVideoActivity, "this$0");
                // The service and client are created anew on each click rather than kept on the
                // screen.
                ApiService apiService = (new ApiClientBuilder(downloadVideoActivity, downloadVideoActivity.getState())).build();
                ApiClient apiClient = new ApiClient(apiService);
                String str = downloadVideoActivity.avatarId;
                final DownloadVideoActivity downloadVideoActivity2 = downloadVideoActivity;
                ResultHandler resultHandler = new ResultHandler(downloadVideoActivity2, 0);
                // A null avatarId fails this check and throws before any request is sent.
                Intrinsics.checkNotNullParameter(str, "id");
                // The getVideo call goes through CallbackLambda, built with the code 10 and the
                // ResultHandler.
                apiClient.execute(apiService.getVideo(str), new CallbackLambda(10, resultHandler));
                return;
            }
            default: {
                int i2 = DownloadVideoActivity.zero;
                DownloadVideoActivity downloadVideoActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(downloadVideoActivity3, "this$0");
                Bundle bundle = new Bundle();
                // Records the close as a Download bus event before finishing the screen.
                bundle.putBoolean("Download", true);
                EventBus.send(bundle);
                downloadVideoActivity3.finish();
            }
        }
    }
}
