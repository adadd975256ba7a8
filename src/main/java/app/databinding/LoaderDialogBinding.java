/*
 * Binds a layout with a CardView root, two TextViews and three RelativeLayouts, found by the ids
 * in viewIdMap. The constructor gets a six-slot array from mapBindings and casts each slot to its
 * widget type. It then clears the root's tag, registers this binding under R.id.dataBinding, and
 * sets dirtyFlags to 1 before calling B0. x0 and y0 later clear and test those flags under the
 * same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class LoaderDialogBinding extends SimpleBaseBinding {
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
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.body, 2);
        sparseIntArray.put(R.id.btnCancel, 3);
        sparseIntArray.put(R.id.btnTryAgain, 4);
        sparseIntArray.put(R.id.loaderLayout, 5);
    }

    public LoaderDialogBinding(View view) {
        // Six slots: the root at 0, then R.id.title at 1 through R.id.loaderLayout at 5.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private LoaderDialogBinding(View view, Object[] bindings) {
        super(view);
        this.dirtyFlags = -1L;
        // Each cast throws ClassCastException if the layout puts a different widget type under
        // that id, so these lines also check the layout's structure.
        TextView textView = (TextView) bindings[2];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[4];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[5];
        TextView textView2 = (TextView) bindings[1];
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
