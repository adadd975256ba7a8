/*
 * Binds a profile screen. Nine id-mapped views are collected into a ten-slot array. Five are
 * passed to the parent as typed fields, and four are only cast: the header, the settings icon, and
 * the name and email texts. The root is then tagged with this binding, and a lock-guarded dirty
 * flag is set for x0 to clear and y0 to test.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding extends ProfileBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.actionBar, 1);
        sViewIds.put(R.id.btnPurchase, 2);
        sViewIds.put(R.id.magicalHatCount, 3);
        sViewIds.put(R.id.imgSetting, 4);
        sViewIds.put(R.id.imgProfile, 5);
        sViewIds.put(R.id.txtUserName, 6);
        sViewIds.put(R.id.txtEmail, 7);
        // The tab strip's id is tablayout12 while the field is tablayout; slot 8 is what links the
        // two.
        sViewIds.put(R.id.tablayout12, 8);
        sViewIds.put(R.id.viewpager, 9);
    }

    public ProfileBinding(View view) {
        // Ten is one past the highest slot, 9, which holds the pager.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewIds));
    }

    private ProfileBinding(View view, Object[] bindings) {
        // The parent receives the purchase button (slot 2), avatar (5), count (3), tabs (8) and
        // pager (9), an order that differs from slot order.
        super(view, (LinearLayout) bindings[2]
, (CircleImageView) bindings[5]
, (AppCompatTextView) bindings[3]
, (TabLayout) bindings[8]
, (ViewPager2) bindings[9]);
        // Views without a field are only type-checked
        ConstraintLayout actionBar = (ConstraintLayout) bindings[1];
        AppCompatImageView imgSetting = (AppCompatImageView) bindings[4];
        AppCompatTextView txtEmail = (AppCompatTextView) bindings[7];
        AppCompatTextView txtUserName = (AppCompatTextView) bindings[6];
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
