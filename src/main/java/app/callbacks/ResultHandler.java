/*
 * Kotlin one-argument function that reacts to API results for a DownloadVideoActivity, chosen by
 * kind. Kind 0 turns a successful result into a share: it joins the media base address with the
 * returned video URL and loads the activity's thumbnail through Glide, handing the bitmap to a
 * ShareBitmapTarget. Every other kind, which BackgroundTask uses as 1 to 4 for its generation
 * requests, shows the generating state while loading and passes non-null success data to
 * handleVideoStatus. Results that are neither Loading nor Success are ignored in all kinds.
 */
package app.callbacks;


import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AvatarsVideoResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.generateFinalVideoRequest;

import results.ApiResult;
import results.Loading;
import results.Success;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.bumptech.glide.Glide;

public final class ResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final DownloadVideoActivity activity;

    public final void handleResult(ApiResult result) {
        switch (this.kind) {
            case 0:
                if (!(result instanceof Loading) && result instanceof Success) {
                    // Load the thumbnail as a bitmap and share it together with the video link
                    StringBuilder builder = new StringBuilder(settings.ServerSettings.media());
                    AvatarsVideoResponse response = (AvatarsVideoResponse) result.data;
                    // If data is null, append writes the text null, so the share text becomes the
                    // media base followed by null.
                    String shareText = builder.append(response != null ? response.getUrl() : null).toString();
                    String thumbnail = activity.sourceUrl;
                    // submit starts the load without waiting; the share happens only inside the
                    // listener once the bitmap is ready.
                    Glide.with(activity).asBitmap().load(thumbnail).listener(new ShareBitmapTarget(activity, shareText, 0)).submit();
                }
                return;
            case 1:
                if (result instanceof Loading) {
                    DownloadVideoActivity.showGenerating(activity);
                } else if (result instanceof Success) {
                    // Success with null data leaves the activity untouched.
                    generateFinalVideoRequest response = (generateFinalVideoRequest) result.data;
                    if (response != null) {
                        DownloadVideoActivity.handleVideoStatus(activity, response);
                    }
                }
                return;
            case 2:
                if (result instanceof Loading) {
                    DownloadVideoActivity.showGenerating(activity);
                } else if (result instanceof Success) {
                    generateFinalVideoRequest response = (generateFinalVideoRequest) result.data;
                    if (response != null) {
                        DownloadVideoActivity.handleVideoStatus(activity, response);
                    }
                }
                return;
            case 3:
                if (result instanceof Loading) {
                    DownloadVideoActivity.showGenerating(activity);
                } else if (result instanceof Success) {
                    generateFinalVideoRequest response = (generateFinalVideoRequest) result.data;
                    if (response != null) {
                        DownloadVideoActivity.handleVideoStatus(activity, response);
                    }
                }
                return;
            default:
                if (result instanceof Loading) {
                    DownloadVideoActivity.showGenerating(activity);
                } else if (result instanceof Success) {
                    generateFinalVideoRequest response = (generateFinalVideoRequest) result.data;
                    if (response != null) {
                        DownloadVideoActivity.handleVideoStatus(activity, response);
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object result) {
        this.handleResult((ApiResult) result);
        return Unit.INSTANCE;
    }

    public ResultHandler(DownloadVideoActivity activity, int kind) {
        // Arity 1 for Kotlin's Lambda base, matching Function1.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
