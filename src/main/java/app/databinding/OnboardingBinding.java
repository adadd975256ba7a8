/*
 * Binds an onboarding layout with a loading text, an image, a header with a back icon, and
 * previous and next buttons. None of these views is kept in a field, because the parent takes only
 * the root, so each view is cast once to check its type and then dropped. The constructor then
 * tags the root with this binding and sets a lock-guarded dirty flag that x0 clears and y0 tests.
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

public final class OnboardingBinding extends SimpleBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.loadingText, 1);
        sViewIds.put(R.id.ssImages, 2);
        sViewIds.put(R.id.actionBar, 3);
        sViewIds.put(R.id.imgBack1111, 4);
        sViewIds.put(R.id.prevButton, 5);
        sViewIds.put(R.id.nextButton, 6);
    }

    public OnboardingBinding(View view) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewIds));
    }

    private OnboardingBinding(View view, Object[] bindings) {
        // SimpleBaseBinding takes only the view, so the array below is read just for the casts.
        super(view);
        // Views without a field are only type-checked
        ConstraintLayout actionBar = (ConstraintLayout) bindings[3];
        ImageView imgBack = (ImageView) bindings[4];
        TextView loadingText = (TextView) bindings[1];
        RelativeLayout nextButton = (RelativeLayout) bindings[6];
        RelativeLayout prevButton = (RelativeLayout) bindings[5];
        ImageView ssImages = (ImageView) bindings[2];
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
