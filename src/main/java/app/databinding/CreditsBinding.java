/*
 * Binds a layout with a ConstraintLayout root. viewIdMap assigns seven view ids to slots 1 through
 * 7, and ViewDataBinding.mapBindings fills an eight-slot array from the inflated view. The private
 * constructor picks five of those views for the base class fields. It then clears the root's tag,
 * attaches this binding to the view, and sets dirtyFlags to 1 before calling B0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class CreditsBinding extends CreditsBaseBinding {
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
        sparseIntArray.put(R.id.imgClose, 1);
        sparseIntArray.put(R.id.tvCredit, 2);
        sparseIntArray.put(R.id.llMain, 3);
        sparseIntArray.put(R.id.txtCredits, 4);
        sparseIntArray.put(R.id.txtSeconds, 5);
        sparseIntArray.put(R.id.imgPresenter, 6);
        sparseIntArray.put(R.id.generateVideoBtn, 7);
    }

    public CreditsBinding(View view) {
        // Eight slots: the root at 0 plus seven mapped ids. A view whose id is absent from the
        // layout leaves its slot null, and the cast then passes that null on to the field.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private CreditsBinding(View view, Object[] bindings) {
        // Slots are reordered to the base constructor's order. For example, slot 7 from
        // R.id.generateVideoBtn becomes generateButton, and slot 2 from R.id.tvCredit becomes
        // creditText.
        super(view, (LinearLayout) bindings[7], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[6], (LinearLayout) bindings[3], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        AppCompatTextView creditsText = (AppCompatTextView) bindings[4];
        AppCompatTextView secondsText = (AppCompatTextView) bindings[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
