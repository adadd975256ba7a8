/*
 * Binds a layout with a ConstraintLayout root, a CardView at R.id.imgThumbnail and an
 * AppCompatImageView at R.id.ivUser. mapBindings fills three slots, and the constructor passes
 * slot 2 to AvatarBaseBinding as userImage. It then clears the root's tag, registers this binding
 * on the view, and sets dirtyFlags to 1 before calling B0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class ThumbnailAvatarBinding extends AvatarBaseBinding {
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
        sparseIntArray.put(R.id.imgThumbnail, 1);
        // R.id.ivUser takes slot 2 here but slot 1 in CircleAvatarBinding and UserNameBinding, so
        // this constructor must read bindings[2].
        sparseIntArray.put(R.id.ivUser, 2);
    }

    public ThumbnailAvatarBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private ThumbnailAvatarBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1L;
        // Slot 1 must hold a CardView or this cast throws ClassCastException.
        CardView cardView = (CardView) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
