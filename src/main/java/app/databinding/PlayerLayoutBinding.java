/*
 * Binds a layout whose ConstraintLayout root contains a PlayerView. viewIdMap lists four ids and
 * mapBindings fills a five-slot array. The constructor hands slot 4 (R.id.imgBack) and slot 1
 * (R.id.playerView) to the base class. It then clears the root's tag in slot 0, registers the
 * binding on the view, and moves dirtyFlags from -1 to 1 before B0 runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class PlayerLayoutBinding extends PlayerLayoutBaseBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * y0 reads this value and x0 clears it while holding this object's lock. Zero means nothing is
     * pending.
     */
    public long dirtyFlags;

    // Clears the dirty flags.
    @Override
    public final void x0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // True while any dirty flag is set.
    @Override
    public final boolean y0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Binding index of each view id; index 0 is the root view.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.playerView, 1);
        sparseIntArray.put(R.id.adframe, 2);
        sparseIntArray.put(R.id.actionBar, 3);
        sparseIntArray.put(R.id.imgBack, 4);
    }

    public PlayerLayoutBinding(View view) {
        // Five slots: the root at 0 plus four mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private PlayerLayoutBinding(View view, Object[] bindings) {
        // The base constructor takes the back image before the player view, the reverse of their
        // slot numbers, so the two arguments here must not be swapped.
        super(view, (ImageView) bindings[4], (PlayerView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
