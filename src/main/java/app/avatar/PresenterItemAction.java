/*
 * Shared click callbacks for list adapters. Each is a three-argument function that takes the
 * clicked view, the position and the item, and returns Unit. Kind 0 turns a presenter response
 * item into a Bundle posted to EventBus. Kinds 1 and 2 pass AiHumanItem clicks to onItemClick, and
 * kinds 3 and 4 cast background and voice items. These kinds check view and item for null,
 * throwing on null or on an item of the wrong type.
 */
package app.avatar;

import android.os.Bundle;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.VoiceTypeResponse;

import data.AiHumanItem;
import events.EventBus;
import data.BackgroundItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Item click handlers for the presenter, avatar, background and voice lists; kind picks the list.
public final class PresenterItemAction extends Lambda implements Function3 {
    /**
     * Five shared instances, one per kind. They keep no state besides kind, so one instance can
     * serve any number of adapters.
     */
    public static final PresenterItemAction PRESENTER_CLICK = new PresenterItemAction(0);
    public static final PresenterItemAction AVATAR_CLICK = new PresenterItemAction(1);
    public static final PresenterItemAction NEWS_AVATAR_CLICK = new PresenterItemAction(2);
    public static final PresenterItemAction BACKGROUND_CLICK = new PresenterItemAction(3);
    public static final PresenterItemAction VOICE_CLICK = new PresenterItemAction(4);
    /**
     * 0 to 4 per constant; the default branch takes 4 and any other value.
     */
    public final int kind;

    @Override
    public final Object invoke(Object viewObj, Object positionObj, Object itemObj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    View view = (View) viewObj;
                    ((Number) positionObj).intValue();
                    PresenterResponse.PresenterResponseItem item = (PresenterResponse.PresenterResponseItem) itemObj;
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(item, "presenterResponseItem");
                    // The EventBus bundle carries the full image URL built from the item's
                    // relative path, the item id, and presenter=true. The uploaded-image path in
                    // ImageUploadCallback sends presenter=false instead.
                    Bundle bundle = new Bundle();
                    // The key "imageClickNew" differs from ImageUploadCallback's "imageClick",
                    // which holds a local file path instead of a URL.
                    bundle.putString("imageClickNew", settings.ServerSettings.media() + item.getImageURL());
                    bundle.putString("imageId", item.get_id());
                    bundle.putBoolean("presenter", true);
                    EventBus.send(bundle);
                    return unit;
                }
            case 1:
                {
                    View view = (View) viewObj;
                    ((Number) positionObj).intValue();
                    onItemClick(view, (AiHumanItem) itemObj);
                    return unit;
                }
            case 2:
                {
                    View view = (View) viewObj;
                    ((Number) positionObj).intValue();
                    onItemClick(view, (AiHumanItem) itemObj);
                    return unit;
                }
            case 3:
                {
                    View view = (View) viewObj;
                    ((Number) positionObj).intValue();
                    BackgroundItem item = (BackgroundItem) itemObj;
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(item, "presenterResponseItem");
                    view.getId();
                    return unit;
                }
            default:
                {
                    View view = (View) viewObj;
                    ((Number) positionObj).intValue();
                    VoiceTypeResponse.VoiceTypeResponseItem voice = (VoiceTypeResponse.VoiceTypeResponseItem) itemObj;
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(voice, "voice");
                    return unit;
                }
        }
    }

    /**
     * Kind 1 and every other kind run the same view and item null checks.
     */
    public final void onItemClick(View view, AiHumanItem item) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(item, "presenterResponseItem");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(item, "presenterResponseItem");
                return;
        }
    }

    public PresenterItemAction(int kind) {
        // 3 is the argument count for Function3.
        super(3);
        this.kind = kind;
    }
}
