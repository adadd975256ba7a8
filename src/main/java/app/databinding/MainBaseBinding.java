/*
 * Stores the main screen's views, passed in already resolved, as final fields. It gives
 * BaseBinding no binding component and zero local fields, so it adds no observed data and does no
 * lookup of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the three bottom tabs, their icons, the fragment container and the root (llMain) of the
 * main screen. MainBinding casts its slots in this constructor's parameter order.
 */
public abstract class MainBaseBinding extends BaseBinding {

    public final RelativeLayout homeTab;

    public final RelativeLayout newsTab;

    public final RelativeLayout profileTab;

    public final FrameLayout flFragment;

    public final AppCompatImageView profileIcon;

    public final AppCompatImageView homeIcon;

    public final AppCompatImageView newsIcon;

    public final ConstraintLayout rootLayout;

    /**
     * The order of parameters is the contract with MainBinding's casts. Swapping two of the same
     * type, such as homeTab and newsTab, would still compile and run but wire the wrong tab.
     */
    public MainBaseBinding(View view
            , RelativeLayout homeTab, RelativeLayout newsTab, RelativeLayout profileTab
            , FrameLayout flFragment, AppCompatImageView profileIcon, AppCompatImageView homeIcon
            , AppCompatImageView newsIcon, ConstraintLayout rootLayout) {
        // Zero local fields means nothing is observed, matching BaseBinding's no-op onFieldChange.
        super(null, view, 0);
        this.homeTab = homeTab;
        this.newsTab = newsTab;
        this.profileTab = profileTab;
        this.flFragment = flFragment;
        this.profileIcon = profileIcon;
        this.homeIcon = homeIcon;
        this.newsIcon = newsIcon;
        this.rootLayout = rootLayout;
    }
}
