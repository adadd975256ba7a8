package app.avatar;

import android.os.Bundle;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;

import events.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import settings.ServerSettings;

/**
 * A tap in ChoosePresenterFragment's list. The add tile (_id "-1") opens the image picker; a presenter
 * is selected: imageClickNew (its picture), imageId and presenter=true on the event bus.
 */
public final class PresenterClickHandler extends Lambda implements Function3 {
    public final ChoosePresenterFragment fragment;

    public PresenterClickHandler(ChoosePresenterFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view, Object position, Object item) {
        PresenterResponse.PresenterResponseItem presenter = (PresenterResponse.PresenterResponseItem) item;
        if ("-1".equals(presenter.get_id())) {
            fragment.showImagePicker();
            return Unit.INSTANCE;
        }
        Bundle bundle = new Bundle();
        bundle.putString("imageClickNew", ServerSettings.media() + presenter.getImageURL());
        bundle.putString("imageId", presenter.get_id());
        bundle.putBoolean("presenter", true);
        EventBus.send(bundle);
        return Unit.INSTANCE;
    }
}
