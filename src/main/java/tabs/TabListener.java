package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Kind 1: the tab listener ProfileFragment adds to its tab strip after the mediator. The mediator
 * already moves the pager to the chosen tab, so a selection needs nothing more here.
 */
public final class TabListener implements TabLayout.OnTabSelectedListener {
    public final TabLayout tabLayout;
    public final int kind;

    public TabListener(TabLayout tabLayout, int kind) {
        this.tabLayout = tabLayout;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
