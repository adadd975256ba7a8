/*
 * Concrete binding for a tabbed home screen. mapBindings fills a 14-slot array using the static id
 * table, and the private constructor casts chosen slots into the TabbedLayoutBinding fields in
 * that class's parameter order. Each cast type must match the inflated view, or construction
 * throws ClassCastException. Binding state is one flag word: set at construction, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class HomeTabBinding extends TabbedLayoutBinding
{
    // Binding index of each view id in the layout
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        viewIdMap = new SparseIntArray();
        HomeTabBinding.viewIdMap.put(R.id.actionBar, 1);
        HomeTabBinding.viewIdMap.put(R.id.btnPurchase, 2);
        HomeTabBinding.viewIdMap.put(R.id.magicalHatCount, 3);
        HomeTabBinding.viewIdMap.put(R.id.btnMore, 4);
        HomeTabBinding.viewIdMap.put(R.id.nsView, 5);
        HomeTabBinding.viewIdMap.put(R.id.imgThumbnail, 6);
        HomeTabBinding.viewIdMap.put(R.id.ivGallery, 7);
        HomeTabBinding.viewIdMap.put(R.id.homeTabLayout, 8);
        HomeTabBinding.viewIdMap.put(R.id.choosePresenter, 9);
        HomeTabBinding.viewIdMap.put(R.id.aiPresenter, 10);
        HomeTabBinding.viewIdMap.put(R.id.homeViewPager, 11);
        HomeTabBinding.viewIdMap.put(R.id.tabLayout, 12);
        HomeTabBinding.viewIdMap.put(R.id.viewPager, 13);
    }
    public HomeTabBinding(final View root) {
        // A size of 14 gives slot 0 to the root and slots 1 to 13 to the ids in viewIdMap.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, HomeTabBinding.viewIdMap));
    }

    private HomeTabBinding(final View root, final Object[] array) {
        // Slots are taken by index, not in sequence: aiPresenter comes from array[10] and
        // moreButton from array[4], matching aiPresenter -> 10 and btnMore -> 4 in the table.
        super(root, (AppCompatTextView)array[10], (LinearLayout)array[4], (LinearLayout)array[2], (AppCompatTextView)array[9], (FrameLayout)array[11], (AppCompatImageView)array[7], (AppCompatTextView)array[3], (TabLayout)array[12], (ViewPager)array[13]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Setting the flag before requestRebind keeps hasPendingBindings true until the
            // scheduled executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
