/*
 * Holds one VideoView and calls start on it whenever its player reports completion; started from
 * the completed state, playback begins again from the start.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoView videoView;

    public VideoCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    // Restarts the video so it keeps looping
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        videoView.start();
    }
}
