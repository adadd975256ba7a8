/*
 * Binds a layout whose ConstraintLayout root holds a CircleImageView at R.id.ivUser and an
 * AppCompatTextView at R.id.tvName. The constructor maps three slots and passes slots 1 and 2 to
 * UserNameBaseBinding. It then clears the root's tag, registers this binding on the view, and sets
 * dirtyFlags to 1 before calling B0. x0 and y0 clear and read those flags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserNameBinding extends UserNameBaseBinding {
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
        sparseIntArray.put(R.id.tvName, 2);
    }

    public UserNameBinding(View view) {
        // Three slots: the root at 0, ivUser at 1 and tvName at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private UserNameBinding(View view, Object[] bindings) {
        super(view, (CircleImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // Starting at -1 sets every flag bit, so y0 reports pending changes until the synchronized
        // block below replaces the value with 1.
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
