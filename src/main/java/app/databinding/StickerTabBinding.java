/*
 * Abstract holder of the views shared by the sticker home screen: presenter labels, more and
 * purchase buttons, a hat count label, thumbnail and news pager frames, a gallery icon, a sticker
 * layout, a tab strip and a view pager. Subclasses build it from a mapped view array and pass each
 * view in here once. Every field is final, so the references cannot be swapped after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lcw.library.stickerview.StickerLayout;

public abstract class StickerTabBinding extends BaseBinding
{
    public final AppCompatTextView aiPresenter;
    public final LinearLayout moreButton;
    public final LinearLayout purchaseButton;
    public final AppCompatTextView choosePresenter;
    public final FrameLayout newsPagerFrame;
    public final FrameLayout thumbnailFrame;
    public final ImageView galleryIcon;
    public final AppCompatTextView hatCountView;
    public final StickerLayout stickerLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Arguments are stored as given with no null check, so the subclass's casts decide what each
     * field holds.
     */
    public StickerTabBinding(final View root, final AppCompatTextView aiPresenter, final LinearLayout moreButton, final LinearLayout purchaseButton, final AppCompatTextView choosePresenter, final FrameLayout newsPagerFrame, final FrameLayout thumbnailFrame, final ImageView galleryIcon, final AppCompatTextView hatCountView, final StickerLayout stickerLayout, final TabLayout tabLayout, final ViewPager viewPager) {
        super(null, root, 0);
        this.aiPresenter = aiPresenter;
        this.moreButton = moreButton;
        this.purchaseButton = purchaseButton;
        this.choosePresenter = choosePresenter;
        this.newsPagerFrame = newsPagerFrame;
        this.thumbnailFrame = thumbnailFrame;
        this.galleryIcon = galleryIcon;
        this.hatCountView = hatCountView;
        this.stickerLayout = stickerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
