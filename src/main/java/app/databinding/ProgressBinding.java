/*
 * Binds a layout made of a ConstraintLayout root and one ContentLoadingProgressBar located by
 * R.id.pg. The constructor maps a two-slot array, checks both slot types by casting, and forwards
 * only the root view to LoaderBaseBinding. It then clears the root's tag, registers this binding
 * on the view, and sets dirtyFlags to 1 before calling B0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class ProgressBinding extends LoaderBaseBinding {
    public static final SparseIntArray viewIdMap;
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
        sparseIntArray.put(R.id.pg, 1);
    }

    public ProgressBinding(View view) {
        // Two slots: index 0 for the root and index 1 for R.id.pg, as set in viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private ProgressBinding(View view, Object[] bindings) {
        super(view);
        this.dirtyFlags = -1L;
        // Throws ClassCastException if the view with id pg is another widget type. A missing view
        // leaves null, which casts without error.
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
