/*
 * Binds a layout holding a video list and an empty-state panel. It resolves the views into a
 * three-slot array, passes the two typed views up, and tags the root with this binding. Pending
 * work is tracked in a lock-guarded flag word that x0 clears and y0 tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class GeneratedVideoListBinding extends GeneratedVideoListBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.generatedVideoRecyclerView, 1);
        sViewIds.put(R.id.layoutNoDataFound, 2);
    }

    public GeneratedVideoListBinding(View view) {
        // Three slots: 0 for the root, 1 for the list, 2 for the empty-state panel.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewIds));
    }

    private GeneratedVideoListBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]
, (LinearLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R.id.dataBinding, this);
        synchronized (this) {
            // Sets only bit 0, replacing the all-ones start value, so y0 returns true until the
            // next x0.
            mDirtyFlags = 1L;
        }
        B0();
    }

    @Override
    public final void x0() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean y0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
