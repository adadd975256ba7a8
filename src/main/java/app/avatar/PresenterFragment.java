/*
 * Builds the presenter list screen. onViewCreated attaches the adapter and its click action to
 * presenterList, then requests the presenters from the server, with ResultHandler kind 3 taking
 * the result.
 */
package app.avatar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ads.BaseAdFragment;
import ads.ItemBinder;
import service.ApiService;
import ui.avatars.PresenterItemBinder;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import app.coroutine.ResultHandler;
import config.ApiConfig;
import app.databinding.AiPresenterListBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import network.callbacks.ApiClient;
import client.ApiClientBuilder;

/**
 * Lists presenters with a kind-0 PresenterItemBinder. A click sends the chosen presenter to
 * EventBus through PRESENTER_CLICK.
 */
public final class PresenterFragment extends BaseAdFragment {
    /**
     * Set in onViewCreated; null before the view exists.
     */
    public PresenterItemBinder presenterAdapter;

    public PresenterFragment() {
        super(R.layout.fragment_ai_presenter);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AiPresenterListBaseBinding presenterBinding = (AiPresenterListBaseBinding) getBinding();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        PresenterItemBinder adapter = new PresenterItemBinder(context, 0);
        this.presenterAdapter = adapter;
        // The adapter is attached before the fetch starts, so the list exists while the request is
        // in flight.
        presenterBinding.presenterList.setAdapter(adapter);
        ItemBinder itemBinder = this.presenterAdapter;
        if (itemBinder != null) {
            itemBinder.clickListener = PresenterItemAction.PRESENTER_CLICK;
        }
        Context apiContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(apiContext, "requireContext()");
        ApiConfig config = getState();
        // A new ApiService is built each time the view is created, so recreating the view fetches
        // the list again.
        ApiService service = new ApiClientBuilder(apiContext, config).build();
        new ApiClient(service).fetchPresenters(new ResultHandler(this, 3));
    }
}
