/*
 * Binds the form layout. viewIdMap gives eleven ids the slots 1 to 11, and mapBindings fills a
 * twelve-slot array. The constructor hands ten of those views to ScriptFormBaseBinding in its
 * parameter order. The root is also kept as the rootLayout field, so its tag is cleared through
 * that field. After that the binding is registered on the view and dirtyFlags is set to 1 ahead of
 * B0.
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

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class ScriptFormBinding extends ScriptFormBaseBinding {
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
        sparseIntArray.put(R.id.edtScript, 1);
        sparseIntArray.put(R.id.txtLanguage, 2);
        sparseIntArray.put(R.id.llLanguage, 3);
        sparseIntArray.put(R.id.spCategory, 4);
        sparseIntArray.put(R.id.txtVoice, 5);
        sparseIntArray.put(R.id.llVoice, 6);
        sparseIntArray.put(R.id.spinnerVoice, 7);
        sparseIntArray.put(R.id.txtStyle, 8);
        sparseIntArray.put(R.id.llStyle, 9);
        sparseIntArray.put(R.id.spinnerStyle, 10);
        sparseIntArray.put(R.id.btnGenerateVideo, 11);
    }

    public ScriptFormBinding(View view) {
        // Twelve slots: the root at 0 plus eleven ids. Adding an id to viewIdMap needs this count
        // raised too.
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap));
    }

    // The layout's views, indexed as in viewIdMap.
    private ScriptFormBinding(View view, Object[] bindings) {
        // Example of the reordering: slot 11 (R.id.btnGenerateVideo) becomes generateButton, slot
        // 0 (the root) becomes rootLayout, and slot 8 (R.id.txtStyle) becomes styleLabel.
        super(view, (LinearLayout) bindings[11], (AppCompatEditText) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (ConstraintLayout) bindings[0], (AppCompatSpinner) bindings[4], (AppCompatSpinner) bindings[10], (AppCompatSpinner) bindings[7], (AppCompatTextView) bindings[8]);
        this.dirtyFlags = -1L;
        AppCompatTextView languageText = (AppCompatTextView) bindings[2];
        AppCompatTextView voiceText = (AppCompatTextView) bindings[5];
        // rootLayout is slot 0, the same root ConstraintLayout whose tag must be cleared.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B0();
    }
}
