/*
 * Binds a settings screen: sixteen id-mapped views fill a seventeen-slot array. Eleven become
 * typed fields through the parent constructor, and five are only cast: the header, the ad frame,
 * the premium icon, the item group and the unlock text. The root is tagged with this binding, and
 * a lock-guarded dirty flag is set, which x0 clears and y0 tests.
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

public final class SettingsBinding extends SettingsBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.actionBar, 1);
        sViewIds.put(R.id.imgBack, 2);
        sViewIds.put(R.id.layoutPremium, 3);
        sViewIds.put(R.id.imgPro, 4);
        sViewIds.put(R.id.txtUnlockPremium, 5);
        sViewIds.put(R.id.settingsItem, 6);
        // The id here is btnhelp while the field is btnHelp; slot 7 links them.
        sViewIds.put(R.id.btnhelp, 7);
        sViewIds.put(R.id.moreApp, 8);
        sViewIds.put(R.id.privacyPolicy, 9);
        sViewIds.put(R.id.shareApp, 10);
        sViewIds.put(R.id.feedback, 11);
        sViewIds.put(R.id.contactUs, 12);
        sViewIds.put(R.id.logout, 13);
        sViewIds.put(R.id.txtViewlogout, 14);
        sViewIds.put(R.id.adframe, 15);
        sViewIds.put(R.id.txtAppcode, 16);
    }

    public SettingsBinding(View view) {
        // 17 is one past the highest slot, 16, which holds the app code text.
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, sViewIds));
    }

    private SettingsBinding(View view, Object[] bindings) {
        // The seven LinearLayout arguments come from slots 7, 12, 11, 13, 8, 9 and 10 in that
        // order. Since they share one type, only this slot order keeps each row on its own field.
        super(view, (LinearLayout) bindings[7]
, (LinearLayout) bindings[12]
, (LinearLayout) bindings[11]
, (AppCompatImageView) bindings[2]
, (ConstraintLayout) bindings[3]
, (LinearLayout) bindings[13]
, (LinearLayout) bindings[8]
, (LinearLayout) bindings[9]
, (LinearLayout) bindings[10]
, (AppCompatTextView) bindings[16]
, (AppCompatTextView) bindings[14]);
        // Views without a field are only type-checked
        ConstraintLayout actionBar = (ConstraintLayout) bindings[1];
        LinearLayout adframe = (LinearLayout) bindings[15];
        AppCompatImageView imgPro = (AppCompatImageView) bindings[4];
        LinearLayout settingsItem = (LinearLayout) bindings[6];
        AppCompatTextView txtUnlockPremium = (AppCompatTextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R.id.dataBinding, this);
        synchronized (this) {
            // Sets only bit 0 so y0 returns true until x0 resets the word to zero.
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
