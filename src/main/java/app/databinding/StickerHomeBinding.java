/*
 * Concrete binding for the sticker variant of the tabbed home screen, which adds a sticker layout
 * and a framed thumbnail to the tab and pager views. mapBindings fills a 15-slot array from the
 * static id table, and the private constructor casts selected slots into StickerTabBinding's
 * eleven view fields. dirtyFlags is the only mutable state, and it is read and cleared under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lcw.library.stickerview.StickerLayout;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class StickerHomeBinding extends StickerTabBinding
{
    // Binding index of each view id in the layout
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        viewIdMap = new SparseIntArray();
        StickerHomeBinding.viewIdMap.put(R.id.actionBar, 1);
        StickerHomeBinding.viewIdMap.put(R.id.btnPurchase, 2);
        StickerHomeBinding.viewIdMap.put(R.id.magicalHatCount, 3);
        StickerHomeBinding.viewIdMap.put(R.id.btnMore, 4);
        StickerHomeBinding.viewIdMap.put(R.id.imgThumbnail, 5);
        StickerHomeBinding.viewIdMap.put(R.id.ivGallery, 6);
        StickerHomeBinding.viewIdMap.put(R.id.sl_sticker_layout, 7);
        StickerHomeBinding.viewIdMap.put(R.id.nsView, 8);
        StickerHomeBinding.viewIdMap.put(R.id.homeTabLayout, 9);
        StickerHomeBinding.viewIdMap.put(R.id.choosePresenter, 10);
        StickerHomeBinding.viewIdMap.put(R.id.aiPresenter, 11);
        StickerHomeBinding.viewIdMap.put(R.id.homeViewPagerNews, 12);
        StickerHomeBinding.viewIdMap.put(R.id.tabLayout, 13);
        StickerHomeBinding.viewIdMap.put(R.id.viewPager, 14);
    }
    public StickerHomeBinding(final View root) {
        // Fifteen slots hold index 0 for the root and 1 to 14 for the table's ids, so the highest
        // id, viewPager at 14, still fits.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, StickerHomeBinding.viewIdMap));
    }

    private StickerHomeBinding(final View root, final Object[] array) {
        // Casts follow the table: sl_sticker_layout -> 7 gives the StickerLayout, imgThumbnail ->
        // 5 a FrameLayout and ivGallery -> 6 a plain ImageView. A view of any other type in the
        // layout makes the cast throw.
        super(root, (AppCompatTextView)array[11], (LinearLayout)array[4], (LinearLayout)array[2], (AppCompatTextView)array[10], (FrameLayout)array[12], (FrameLayout)array[5], (ImageView)array[6], (AppCompatTextView)array[3], (StickerLayout)array[7], (TabLayout)array[13], (ViewPager)array[14]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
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
