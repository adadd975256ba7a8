/*
 * Switches the download screen between its main layout and an embedded video player, chosen by a
 * kind code. Kind 0 hides the main layout, shows the video layout and plays a video packaged with
 * the app, while any other kind stops playback and hides the player views so the main layout
 * returns. Both branches read the views from the screen's VideoPlayerBinding each time rather than
 * caching them.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;

import app.databinding.VideoPlayerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlaybackRunnable implements Runnable {
    // 0 starts the video, otherwise stops it and restores the main layout
    public final int kind;

    public final DownloadVideoActivity target;

    public VideoPlaybackRunnable(DownloadVideoActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int i = DownloadVideoActivity.zero;
                DownloadVideoActivity activity = target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((VideoPlayerBinding) activity.getBinding()).videoLayout.setVisibility(View.VISIBLE);
                ((VideoPlayerBinding) target.getBinding()).mainLayout.setVisibility(View.GONE);
                VideoView videoView = ((VideoPlayerBinding) activity.getBinding()).videoView;
                Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
                // The android.resource URI names a resource packaged with the app, so playback
                // needs no network, and a VideoCompletionListener wrapping the same view is
                // attached before start.
                videoView.setVideoURI(Uri.parse("android.resource://com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter/2131886082"));
                videoView.setOnCompletionListener(new VideoCompletionListener(videoView));
                videoView.start();
                break;
            }
            default: {
                int i2 = DownloadVideoActivity.zero;
                DownloadVideoActivity activity2 = target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((VideoPlayerBinding) activity2.getBinding()).videoView.stopPlayback();
                VideoView videoView2 = ((VideoPlayerBinding) activity2.getBinding()).videoView;
                Intrinsics.checkNotNullExpressionValue(videoView2, "binding.videoView");
                videoView2.setVisibility(View.GONE);
                ((VideoPlayerBinding) target.getBinding()).videoLayout.setVisibility(View.GONE);
                ((VideoPlayerBinding) target.getBinding()).mainLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
