/*
 * Binds the main screen: a fragment container, three bottom tabs each with an icon, a bottom bar
 * and an ad frame. Views are gathered into a ten-slot array by id, the typed ones go to the parent
 * constructor, and the binding stores itself on the root view. A lock-guarded flag word then marks
 * pending work, cleared by x0 and tested by y0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class MainBinding extends MainBaseBinding {

    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.flFragment, 1);
        sViewIds.put(R.id.bottomNavigationView, 2);
        sViewIds.put(R.id.bottomHome, 3);
        sViewIds.put(R.id.imgHome, 4);
        sViewIds.put(R.id.bottomNews, 5);
        sViewIds.put(R.id.imgNews, 6);
        sViewIds.put(R.id.bottomProfile, 7);
        sViewIds.put(R.id.imgBottomProfile, 8);
        sViewIds.put(R.id.adframe, 9);
    }

    public MainBinding(View view) {
        // Ten slots cover the root at 0 and the nine mapped ids at 1 to 9.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewIds));
    }

    private MainBinding(View view, Object[] bindings) {
        // The arguments go in this order: the tab containers from slots 3, 5 and 7, then the
        // container from slot 1, then the icons from slots 8, 4 and 6, then the root from slot 0.
        // Swapping two arguments of the same type would still compile but wire the wrong view.
        super(view, (RelativeLayout) bindings[3]
, (RelativeLayout) bindings[5]
, (RelativeLayout) bindings[7]
, (FrameLayout) bindings[1]
, (AppCompatImageView) bindings[8]
, (AppCompatImageView) bindings[4]
, (AppCompatImageView) bindings[6]
, (ConstraintLayout) bindings[0]);
        // Views without a field are only type-checked
        LinearLayout adframe = (LinearLayout) bindings[9];
        ConstraintLayout bottomNavigationView = (ConstraintLayout) bindings[2];
        rootLayout.setTag(null);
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
