/*
 * Binds a layout with a ConstraintLayout root and one CircleImageView, found by the id R.id.ivUser
 * through viewIdMap. The constructor hands that view to the base class as userAvatar. It then
 * clears the root's tag, stores this binding on the root view, and sets dirtyFlags to 1 before
 * calling B0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAvatarBinding extends CircleAvatarBaseBinding {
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
        sparseIntArray.put(R.id.ivUser, 1);
    }

    public CircleAvatarBinding(View view) {
        // Two slots: index 0 for the root plus one for R.id.ivUser. The count must grow with every
        // id added to viewIdMap, or a higher index would fall outside the array.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private CircleAvatarBinding(View view, Object[] bindings) {
        super(view, (CircleImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // DataBindingUtil.getBinding reads this tag to return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
