/*
 * Binds a layout whose root is a ConstraintLayout holding one RecyclerView. The static viewIdMap
 * tells ViewDataBinding.mapBindings which array slot receives that view. The private constructor
 * passes slot 1 up as presenterList, clears the root's tag, registers this binding on the view
 * under R.id.dataBinding, and sets dirtyFlags to 1 before calling B0. x0 and y0 clear and read
 * those same flags while holding the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class AiPresenterListBinding extends AiPresenterListBaseBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Zero means no pending change; any other value makes y0 return true.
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
        sparseIntArray.put(R.id.aiPresenterRecyclerView, 1);
    }

    public AiPresenterListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private AiPresenterListBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]);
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
