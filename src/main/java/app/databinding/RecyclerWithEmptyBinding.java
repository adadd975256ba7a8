/*
 * Binds a layout with a ConstraintLayout root, a RecyclerView under
 * R.id.generatedVideoRecyclerView and a LinearLayout under R.id.layoutNoDataFound. mapBindings
 * fills three slots, and the constructor passes slots 1 and 2 to the base class. It then clears
 * the root's tag, registers this binding on the view, and sets dirtyFlags to 1 before calling B0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class RecyclerWithEmptyBinding extends RecyclerWithEmptyBaseBinding {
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
        sparseIntArray.put(R.id.generatedVideoRecyclerView, 1);
        sparseIntArray.put(R.id.layoutNoDataFound, 2);
    }

    public RecyclerWithEmptyBinding(View view) {
        // Three slots: the root at 0 plus the two ids mapped to 1 and 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private RecyclerWithEmptyBinding(View view, Object[] bindings) {
        // If either id is missing from the inflated layout, its slot is null and the matching
        // public field stays null.
        super(view, (RecyclerView) bindings[1], (LinearLayout) bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
