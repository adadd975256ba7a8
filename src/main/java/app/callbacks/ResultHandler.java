package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AvatarsVideoResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.generateFinalVideoRequest;

import results.ApiResult;
import results.Loading;
import results.Success;

/**
 * Handles ApiResult updates for a DownloadVideoActivity. Kind 0 shares the finished video; every
 * other kind drives the generation status screen, and those kinds behave the same.
 */
public final class ResultHandler extends ld.h_2 implements kd.l_2 {
    public final int kind;
    public final DownloadVideoActivity activity;

    public final void handleResult(ApiResult result) {
        switch (this.kind) {
            case 0:
                // Only a Success result starts the share; Loading and any other result do nothing
                // here.
                if (!(result instanceof Loading) && result instanceof Success) {
                    // Load the thumbnail as a bitmap and share it together with the video link
                    StringBuilder builder = new StringBuilder(settings.ServerSettings.media());
                    AvatarsVideoResponse response = (AvatarsVideoResponse) result.value;
                    String shareText = builder.append(response != null ? response.getUrl() : null).toString();
                    // The thumbnail is read when the result arrives, so the activity must have it
                    // set by then.
                    String thumbnail = activity.thumbnail;
                    com.bumptech.glide.q_2 requestManager = com.bumptech.glide.b_2.b(activity).c(activity);
                    Context context = requestManager.b;
                    com.bumptech.glide.b_2 glide = requestManager.a;
                    // The request asks for a Bitmap because ShareBitmapTarget casts the loaded
                    // resource to Bitmap.
                    com.bumptech.glide.o_2 requestBuilder = new com.bumptech.glide.o_2(glide, requestManager, Bitmap.class, context)
                            .x(com.bumptech.glide.q_2.E).D(thumbnail).C(new ShareBitmapTarget(activity, shareText, 0));
                    b4.e_2 futureTarget = new b4.e_2();
                    requestBuilder.B(futureTarget, futureTarget, requestBuilder, w9.g_2.d);
                }
                return;
            case 1:
                if (result instanceof Loading) {
                    DownloadVideoActivity.showGenerating(activity);
                } else if (result instanceof Success) {
                    generateFinalVideoRequest response = (generateFinalVideoRequest) result.value;
                    // A Success with a null body is ignored and leaves the screen as it was.
                    if (response != null) {
                        DownloadVideoActivity.handleVideoStatus(activity, response);
                    }
                }
                return;
            case 2:
                if (result instanceof Loading) {
                    DownloadVideoActivity.showGenerating(activity);
                } else if (result instanceof Success) {
                    generateFinalVideoRequest response = (generateFinalVideoRequest) result.value;
                    if (response != null) {
                        DownloadVideoActivity.handleVideoStatus(activity, response);
                    }
                }
                return;
            case 3:
                if (result instanceof Loading) {
                    DownloadVideoActivity.showGenerating(activity);
                } else if (result instanceof Success) {
                    generateFinalVideoRequest response = (generateFinalVideoRequest) result.value;
                    if (response != null) {
                        DownloadVideoActivity.handleVideoStatus(activity, response);
                    }
                }
                return;
            default:
                if (result instanceof Loading) {
                    DownloadVideoActivity.showGenerating(activity);
                } else if (result instanceof Success) {
                    generateFinalVideoRequest response = (generateFinalVideoRequest) result.value;
                    if (response != null) {
                        DownloadVideoActivity.handleVideoStatus(activity, response);
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object result) {
        // This is an unchecked cast, so this callback must only be given ApiResult values.
        this.handleResult((ApiResult) result);
        return ad.l_2.a;
    }

    public ResultHandler(DownloadVideoActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
