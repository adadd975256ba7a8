/*
 * Lists the user's generated avatar videos. onViewCreated attaches a GeneratedVideoItemBinder to
 * the recycler, routes item taps to AvatarItemClickListener and requests getUserAvatars, whose
 * result reaches ResultHandler with code 5 through CallbackLambda with code 7.
 */
package app.avatar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import ui.avatars.GeneratedVideoItemBinder;
import ads.BaseAdFragment;
import app.databinding.RecyclerWithEmptyBaseBinding;
import app.coroutine.ResultHandler;
import client.ApiClientBuilder;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import service.ApiService;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFragment extends BaseAdFragment<RecyclerWithEmptyBaseBinding> {
    /** Taps counted by AvatarItemClickListener; every third may show the interstitial. */
    public int clickCount;
    /**
     * Set in onViewCreated and null before that.
     */
    public GeneratedVideoItemBinder videoAdapter;

    public VideoFragment() {
        super(R.layout.fragment_video);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        GeneratedVideoItemBinder adapter = new GeneratedVideoItemBinder(context);
        videoAdapter = adapter;

        RecyclerWithEmptyBaseBinding binding = getBinding();
        binding.recyclerView.setAdapter(adapter);

        GeneratedVideoItemBinder videoAdapter2 = this.videoAdapter;
        if (videoAdapter2 != null) {
            videoAdapter2.clickListener = new AvatarItemClickListener(this);
        }

        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        // One ApiService both backs the ApiClient and builds the getUserAvatars call that is
        // passed to execute.
        ApiService apiService = new ApiClientBuilder(context2, getState()).build();
        ApiClient apiClient = new ApiClient(apiService);
        ResultHandler resultHandler = new ResultHandler(this, 5);
        apiClient.execute(
            apiService.getUserAvatars(),
            new CallbackLambda(7, resultHandler)
        );
    }
}
