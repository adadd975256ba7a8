package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class FragmentAudioBinding extends ContainerBaseBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Bit set of pending changes; nonzero means dirty. Read and cleared under this instance's
     * lock.
     */
    public long dirtyFlags;

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // True while any dirty flag is set.
    @Override
    public final boolean hasPendingBindings() {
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
        // Three ids at 1 to 3 plus root 0 give the 4 passed in the constructor.
        sparseIntArray.put(R.id.rootLayout, 1);
        sparseIntArray.put(R.id.titleText, 2);
        sparseIntArray.put(R.id.containerLayout, 3);
    }

    public FragmentAudioBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private FragmentAudioBinding(View view, Object[] bindings) {
        // Index 3 is the Generate button, 1 the area that picks the audio, 2 its label.
        super(view, (LinearLayout) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
