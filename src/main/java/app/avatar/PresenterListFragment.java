package app.avatar;

import android.os.Bundle;
import android.view.View;

import ads.BaseAdFragment;
import app.databinding.AiPresenterListBaseBinding;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import presets.AvatarCatalog;
import ui.avatars.AvatarItemBinder;

/**
 * The News tab's "AI presenter" page: every built-in presenter of the catalog. A tap
 * (ItemClickListener kind 0) puts it on the preview.
 */
public final class PresenterListFragment extends BaseAdFragment {
    public AvatarItemBinder presenterAdapter;

    public PresenterListFragment() {
        super(R.layout.fragment_ai_presenter);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AvatarItemBinder adapter = new AvatarItemBinder(requireContext(), 0);
        this.presenterAdapter = adapter;
        ((AiPresenterListBaseBinding) getBinding()).presenterList.setAdapter(adapter);
        adapter.setItems(AvatarCatalog.getAvatars());
        adapter.clickListener = PresenterItemAction.AVATAR_CLICK;
    }
}
