/*
 * Binds a layout whose only mapped view is a presenter list. It resolves the list into slot 1 of a
 * two-slot array and hands it to the parent. It then clears the root's plain tag, stores this
 * binding under a keyed tag, and sets a lock-guarded dirty flag that x0 clears and y0 tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class PresenterListBinding extends PresenterListBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.presenterRecyclerView, 1);
    }

    public PresenterListBinding(View view) {
        // Length 2 covers the root at slot 0 and the list at slot 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewIds));
    }

    private PresenterListBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]
);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R.id.dataBinding, this);
        synchronized (this) {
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
