/*
 * Binds a layout whose root is a CardView. viewIdMap places six ids in slots 1 to 6, and
 * mapBindings fills a seven-slot array from the inflated view. The constructor casts each slot to
 * its expected widget type and passes the root view and 0 to SimpleBaseBinding. It then clears the
 * card's tag, registers this binding on the view, and sets dirtyFlags to 1 before calling B0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class DialogImageBinding extends SimpleBaseBinding {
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
        sparseIntArray.put(R.id.imgViewLayout, 1);
        sparseIntArray.put(R.id.imgView, 2);
        sparseIntArray.put(R.id.closeDialog, 3);
        sparseIntArray.put(R.id.title, 4);
        sparseIntArray.put(R.id.body, 5);
        sparseIntArray.put(R.id.btnwatch, 6);
    }

    public DialogImageBinding(View view) {
        // Seven slots: the root at index 0 plus the six mapped ids. A mapped index of 7 or more
        // would not fit this array.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private DialogImageBinding(View view, Object[] bindings) {
        super(view, 0);
        this.dirtyFlags = -1L;
        // Each cast throws ClassCastException if the layout puts a different widget type under
        // that id.
        TextView textView = (TextView) bindings[5];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[6];
        ImageView imageView = (ImageView) bindings[3];
        ImageView imageView2 = (ImageView) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        TextView textView2 = (TextView) bindings[4];
        // Slot 0 is the root, so the layout's top element must be a CardView or this cast throws
        // ClassCastException.
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
