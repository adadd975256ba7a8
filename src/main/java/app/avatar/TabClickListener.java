/*
 * Switches NewsFragment between two presenter tabs. Index 0 shows PresenterListFragment and
 * highlights aiPresenter; any other index shows NewsPresenterFragment and highlights
 * choosePresenter. The highlighted tab is disabled and the other is enabled, so only the inactive
 * tab takes clicks. Backgrounds change on the binding passed in, while enabled state changes on
 * the fragment's current binding.
 */
package app.avatar;

import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import app.databinding.StickerTabBinding;

public final class TabClickListener implements View.OnClickListener {
    /**
     * 0 means the AI presenter tab; every other value means the choose-presenter tab.
     */
    public final int tabIndex;
    public final NewsFragment owner;
    public final StickerTabBinding binding;

    @Override
    public final void onClick(View tabView) {
        int i = tabIndex;
        StickerTabBinding tabBinding = binding;
        NewsFragment fragment = owner;

        switch(i) {
            case 0:
                fragment.addFragment(new PresenterListFragment());

                tabBinding.aiPresenter.setBackgroundResource(R.drawable.gradient_cove_right);

                // A resource of 0 clears the inactive tab's background.
                tabBinding.choosePresenter.setBackgroundResource(0);
                ((StickerTabBinding) fragment.getBinding()).choosePresenter.setEnabled(true);

                ((StickerTabBinding) fragment.getBinding()).aiPresenter.setEnabled(false);
                break;
            default:
                fragment.addFragment(new NewsPresenterFragment());


                tabBinding.choosePresenter.setBackgroundResource(R.drawable.gradient_cove_left);
                tabBinding.aiPresenter.setBackgroundResource(0);

                ((StickerTabBinding) fragment.getBinding()).choosePresenter.setEnabled(false);
                ((StickerTabBinding) fragment.getBinding()).aiPresenter.setEnabled(true);
                break;
        }
    }

    /**
     * ci becomes tabIndex.
     */
    public TabClickListener(NewsFragment owner, StickerTabBinding binding, int ci) {
        this.tabIndex = ci;
        this.owner = owner;
        this.binding = binding;

    }
}
