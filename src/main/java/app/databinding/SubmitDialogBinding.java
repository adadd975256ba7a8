/*
 * Binds a layout with a ConstraintLayout root, an ImageView, two TextViews and a RelativeLayout,
 * each placed by viewIdMap. The constructor maps a five-slot array, casts each slot to its widget
 * type, and passes only the root view to SimpleBaseBinding. It then clears the root's tag,
 * registers this binding on the view, and sets dirtyFlags to 1 before calling B0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class SubmitDialogBinding extends SimpleBaseBinding {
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
        sparseIntArray.put(R.id.closeDialog, 1);
        // R.id.title maps to slot 2 in this map. Each binding class has its own map, so the same
        // id takes slot 1 in LoaderDialogBinding.
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.body, 3);
        sparseIntArray.put(R.id.btn_submit, 4);
    }

    public SubmitDialogBinding(View view) {
        // Five slots: the root at 0 plus four mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private SubmitDialogBinding(View view, Object[] bindings) {
        super(view);
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
        ImageView imageView = (ImageView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
