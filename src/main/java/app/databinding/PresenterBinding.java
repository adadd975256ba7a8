/*
 * Binds a layout with two lists, one of presenters and one of backgrounds, plus a label. The two
 * lists go to the parent in that order and the label is only type-checked. The root is then tagged
 * with this binding, and a lock-guarded dirty flag is set for x0 to clear and y0 to test.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class PresenterBinding extends DualListBinding {

    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.presenterRecyclerView, 1);
        sViewIds.put(R.id.tvBackground, 2);
        sViewIds.put(R.id.rvBackground, 3);
    }

    public PresenterBinding(View view) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3, with slot 2, the label,
        // lying between the two lists.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewIds));
    }

    private PresenterBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1], (RecyclerView) bindings[3]);
        // Views without a field are only type-checked
        AppCompatTextView tvBackground = (AppCompatTextView) bindings[2];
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
