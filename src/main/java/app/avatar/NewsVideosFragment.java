package app.avatar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import ads.BaseAdFragment;
import ads.ItemBinder;
import app.coroutine.ResultHandler;
import app.databinding.GeneratedVideoListBaseBinding;
import client.ApiClientBuilder;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import service.ApiService;
import ui.avatars.GeneratedVideoItemBinder;

/**
 * Profile page listing the user's news videos (generation type NEWS): the same list as
 * VideoFragment, filled by ResultHandler kind 4; a tap goes to AvatarClickHandler.
 */
public final class NewsVideosFragment extends BaseAdFragment<GeneratedVideoListBaseBinding> {
    /** Taps counted by AvatarClickHandler; every third may show the interstitial. */
    public int clickCount;
    public ItemBinder imageAdapter;

    public NewsVideosFragment() {
        super(R.layout.fragment_newss);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Context context = requireContext();
        GeneratedVideoItemBinder adapter = new GeneratedVideoItemBinder(context);
        adapter.clickListener = new AvatarClickHandler(this);
        imageAdapter = adapter;
        getBinding().generatedVideoRecyclerView.setAdapter(adapter);

        ApiService apiService = new ApiClientBuilder(context, getState()).build();
        new ApiClient(apiService).execute(apiService.getUserAvatars(), new CallbackLambda(7, new ResultHandler(this, 4)));
    }
}
