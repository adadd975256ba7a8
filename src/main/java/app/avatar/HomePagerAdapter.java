/*
 * ViewPager2 adapter whose pages are whatever fragments the owner puts in the public fragments
 * list. The page count is the list size, and each position returns the stored instance itself.
 */
package app.avatar;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentStateAdapter {
    /**
     * The owner fills this list before setAdapter; editing it later sends no change notification.
     */
    public final ArrayList fragments;

    public HomePagerAdapter(Fragment fragment) {
        super(fragment);
        this.fragments = new ArrayList();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    /** The page at this position, as added to fragments. */
    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }
}
