/*
 * Abstract holder of the views of a tabbed home screen, set once by a concrete binding and exposed
 * to callers as final public fields. It matches StickerTabBinding without the sticker layout and
 * thumbnail frame; here the gallery icon is an AppCompatImageView and the pager container is named
 * homeViewPager.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedLayoutBinding extends BaseBinding
{
    public final AppCompatTextView aiPresenter;
    public final LinearLayout moreButton;
    public final LinearLayout purchaseButton;
    public final AppCompatTextView choosePresenter;
    public final FrameLayout homeViewPager;
    public final AppCompatImageView galleryIcon;
    public final AppCompatTextView hatCountView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Each argument is stored unchecked, and this parameter order is the contract that
     * HomeTabBinding's casts follow.
     */
    public TabbedLayoutBinding(final View root, final AppCompatTextView aiPresenter, final LinearLayout moreButton, final LinearLayout purchaseButton, final AppCompatTextView choosePresenter, final FrameLayout homeViewPager, final AppCompatImageView galleryIcon, final AppCompatTextView hatCountView, final TabLayout tabLayout, final ViewPager viewPager) {
        super(null, root, 0);
        this.aiPresenter = aiPresenter;
        this.moreButton = moreButton;
        this.purchaseButton = purchaseButton;
        this.choosePresenter = choosePresenter;
        this.homeViewPager = homeViewPager;
        this.galleryIcon = galleryIcon;
        this.hatCountView = hatCountView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
