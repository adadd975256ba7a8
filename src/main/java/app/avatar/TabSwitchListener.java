/*
 * Binds one of two tab buttons to a page swap in HomeFragment, chosen by the position code, and
 * then restyles both buttons so the highlighted one matches the page on screen.
 */
package app.avatar;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import app.databinding.TabbedLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles HomeFragment between its two presenter pages. Position 0 shows PresenterFragment; any
 * other value shows ChoosePresenterFragment.
 */
public final class TabSwitchListener implements android.view.View.OnClickListener {
    public final TabbedLayoutBinding binding;
    public final HomeFragment tabFragment;
    /**
     * 0 means the AI presenter tab; every other value is treated as the choose-presenter tab.
     */
    public final int position;

    public TabSwitchListener(HomeFragment tabFragment, TabbedLayoutBinding binding, int position) {
        this.position = position;
        this.tabFragment = tabFragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(android.view.View view) {
        int tabPosition = this.position;
        TabbedLayoutBinding binding = this.binding;
        HomeFragment tabFragment = this.tabFragment;

        switch (tabPosition) {
            case 0: {
                int i = HomeFragment.STABLE;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                
                // Every click passes a new fragment instance to showSingleFragmentInAdded.
                tabFragment.showSingleFragmentInAdded(new PresenterFragment());
                // The active button gets the gradient and the other loses its background, because
                // resource 0 clears it. The shown page's button is then disabled so tapping it
                // again does nothing, and the other button is enabled.
                binding.aiPresenter.setBackgroundResource(R.drawable.gradient_cove_right);
                binding.choosePresenter.setBackgroundResource(0);
                ((TabbedLayoutBinding) tabFragment.getBinding()).choosePresenter.setEnabled(true);
                ((TabbedLayoutBinding) tabFragment.getBinding()).aiPresenter.setEnabled(false);
                return;
            }
            default: {
                int i = HomeFragment.STABLE;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                
                // A new ChoosePresenterFragment is created each time, so its onViewCreated fetches
                // the presenter list again.
                tabFragment.showSingleFragmentInAdded(new ChoosePresenterFragment());
                // Mirror of position 0: gradient_cove_left marks choosePresenter, aiPresenter
                // loses its background, and only aiPresenter stays clickable.
                binding.choosePresenter.setBackgroundResource(R.drawable.gradient_cove_left);
                binding.aiPresenter.setBackgroundResource(0);
                ((TabbedLayoutBinding) tabFragment.getBinding()).choosePresenter.setEnabled(false);
                ((TabbedLayoutBinding) tabFragment.getBinding()).aiPresenter.setEnabled(true);
                return;
            }
        }
    }
}
