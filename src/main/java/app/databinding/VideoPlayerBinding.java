/*
 * Abstract holder of the video screen's views: the generate button, script text view, back image,
 * thumbnail frame, share icon, main and video containers, a styled player view, a title and a
 * VideoView. A concrete binding supplies them once through the constructor, and callers read them
 * from the final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class VideoPlayerBinding extends BaseBinding
{
    public final LinearLayout generateButton;
    public final AppCompatTextView scriptEditor;
    public final AppCompatImageView backImage;
    public final FrameLayout thumbnailFrame;
    public final ImageView shareIcon;
    public final ConstraintLayout mainLayout;
    public final StyledPlayerView playerView;
    public final AppCompatTextView titleText;
    public final ConstraintLayout videoLayout;
    public final VideoView videoView;
    /**
     * Fields are assigned as passed, with no null check. VideoGenerateBinding casts each mapped
     * view to these exact parameter types before calling here.
     */
    public VideoPlayerBinding(final View root, final LinearLayout generateButton, final AppCompatTextView scriptEditor, final AppCompatImageView backImage, final FrameLayout thumbnailFrame, final ImageView shareIcon, final ConstraintLayout mainLayout, final StyledPlayerView playerView, final AppCompatTextView titleText, final ConstraintLayout videoLayout, final VideoView videoView) {
        super(null, root, 0);
        this.generateButton = generateButton;
        this.scriptEditor = scriptEditor;
        this.backImage = backImage;
        this.thumbnailFrame = thumbnailFrame;
        this.shareIcon = shareIcon;
        this.mainLayout = mainLayout;
        this.playerView = playerView;
        this.titleText = titleText;
        this.videoLayout = videoLayout;
        this.videoView = videoView;
    }
}
