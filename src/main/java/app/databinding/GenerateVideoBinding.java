/*
 * Binds the generate-video layout. The public constructor collects its views into an array by id,
 * and the private one hands the typed views to the parent and then stores this object on the root
 * view. A long of dirty bits, guarded by this object's lock, records whether work is pending; x0
 * clears it and y0 reports whether any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class GenerateVideoBinding extends GenerateVideoBaseBinding {

    /**
     * Maps each layout id to its slot in the array filled by mapBindings, using slots 1 to 11; no
     * id maps to slot 0, which is read as the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // Static block to populate SparseIntArray
    static {
        sViewsWithIds.put(R.id.edtScript, 1);
        sViewsWithIds.put(R.id.txtLanguage, 2);
        sViewsWithIds.put(R.id.llLanguage, 3);
        sViewsWithIds.put(R.id.spCategory, 4);
        sViewsWithIds.put(R.id.txtVoice, 5);
        sViewsWithIds.put(R.id.llVoice, 6);
        sViewsWithIds.put(R.id.rvVoice, 7);
        sViewsWithIds.put(R.id.txtStyle, 8);
        sViewsWithIds.put(R.id.llStyle, 9);
        sViewsWithIds.put(R.id.spinnerStyle, 10);
        sViewsWithIds.put(R.id.btnGenerateVideo, 11);
    };

    public GenerateVideoBinding(View view) {
        // The length 12 must be one more than the highest slot, 11, or reading bindings[11] would
        // fall outside the array.
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private GenerateVideoBinding(View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 11 goes first as the
        // generate button and slot 0 becomes rootLayout.
        super(view, (LinearLayout) bindings[11], (AppCompatEditText) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (AppCompatSpinner) bindings[4], (AppCompatTextView) bindings[8]);
        // Views without a field are only type-checked
        AppCompatSpinner spinnerStyle = (AppCompatSpinner) bindings[10];
        AppCompatTextView txtLanguage = (AppCompatTextView) bindings[2];
        AppCompatTextView txtVoice = (AppCompatTextView) bindings[5];
        rootLayout.setTag(null);
        // Stores this binding under a keyed tag, separate from the plain tag cleared on the line
        // before, so the view can hand back its binding later.
        view.setTag(com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones start value with a single set bit before B0 runs, so y0
            // reports true until x0 clears it.
            mDirtyFlags = 0x1L;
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
            // Reads under the same lock the constructor and x0 write with; any nonzero value,
            // including the start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
