package app.avatar;

import android.content.Intent;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;

import java.util.ArrayList;
import java.util.List;

import app.sessions.MultiLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import results.ApiResult;
import results.Success;

/**
 * ChoosePresenterFragment's callbacks. Kind 0 takes the presenter list: MultiLambda case 3 puts the add
 * tile (_id "-1") first and selects the first presenter; the list then shows the tile and the
 * presenters that are not AI presenters. Kind 1 takes the picker's intent and launches it.
 */
public final class PresenterSelectCallback extends Lambda implements Function1 {
    public final ChoosePresenterFragment fragment;
    public final int kind;

    public PresenterSelectCallback(ChoosePresenterFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                ApiResult result = (ApiResult) o;
                MultiLambda.presenterImageSender.invoke(result);
                if (result instanceof Success && result.data != null && fragment.presenterAdapter != null) {
                    List<PresenterResponse.PresenterResponseItem> shown = new ArrayList<>();
                    for (Object item : (List) result.data) {
                        PresenterResponse.PresenterResponseItem presenter = (PresenterResponse.PresenterResponseItem) item;
                        if (Boolean.FALSE.equals(presenter.getAiPresenter())) {
                            shown.add(presenter);
                        }
                    }
                    fragment.presenterAdapter.setItems(shown);
                }
                return Unit.INSTANCE;
            }
            default:
                fragment.pickImageLauncher.launch((Intent) o);
                return Unit.INSTANCE;
        }
    }
}
