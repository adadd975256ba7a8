/*
 * Concrete binding for a video generation screen with a script field, a generate button, a share
 * icon, an ExoPlayer styled player and a platform VideoView. mapBindings fills a 15-slot array
 * from the static id table, the private constructor casts slots into VideoPlayerBinding's fields,
 * and dirtyFlags records whether the first binding pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class VideoGenerateBinding extends VideoPlayerBinding
{
    // Binding index of each view id in the layout
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        viewIdMap = new SparseIntArray();
        VideoGenerateBinding.viewIdMap.put(R.id.mainLayout, 1);
        VideoGenerateBinding.viewIdMap.put(R.id.actionBar, 2);
        VideoGenerateBinding.viewIdMap.put(R.id.imgBack, 3);
        VideoGenerateBinding.viewIdMap.put(R.id.nsView, 4);
        VideoGenerateBinding.viewIdMap.put(R.id.imgThumbnail, 5);
        VideoGenerateBinding.viewIdMap.put(R.id.playerView, 6);
        VideoGenerateBinding.viewIdMap.put(R.id.tvTitle, 7);
        VideoGenerateBinding.viewIdMap.put(R.id.edtScript, 8);
        VideoGenerateBinding.viewIdMap.put(R.id.btnGenerateVideo, 9);
        VideoGenerateBinding.viewIdMap.put(R.id.ivShare, 10);
        VideoGenerateBinding.viewIdMap.put(R.id.adframe, 11);
        VideoGenerateBinding.viewIdMap.put(R.id.videoLayout, 12);
        VideoGenerateBinding.viewIdMap.put(R.id.adframeGenerate, 13);
        VideoGenerateBinding.viewIdMap.put(R.id.videoView, 14);
    }
    public VideoGenerateBinding(final View root) {
        // Slot 0 holds the root and slots 1 to 14 the mapped ids. mainLayout takes slot 1, so it
        // is a separate ConstraintLayout from the root at slot 0.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, VideoGenerateBinding.viewIdMap));
    }

    private VideoGenerateBinding(final View root, final Object[] array) {
        // Arguments follow VideoPlayerBinding's parameters, not the table: btnGenerateVideo -> 9
        // becomes generateButton, and edtScript -> 8 becomes scriptEditor, cast to
        // AppCompatTextView. The layout view must be of that type or construction throws.
        super(root, (LinearLayout)array[9], (AppCompatTextView)array[8], (AppCompatImageView)array[3], (FrameLayout)array[5], (ImageView)array[10], (ConstraintLayout)array[1], (StyledPlayerView)array[6], (AppCompatTextView)array[7], (ConstraintLayout)array[12], (VideoView)array[14]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Setting 1 and then requesting a rebind leaves hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
