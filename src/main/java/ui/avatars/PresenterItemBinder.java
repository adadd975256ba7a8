/*
 * Binds presenter entries into circular avatar rows using the item_presenter layout. Each
 * thumbnail is loaded from settings.ServerSettings.media() plus the item's thumbnail path. Both
 * generic overrides send every viewType to the same typed helper, and the row root is the
 * clickable view in all cases. viewType matters only inside bindPresenter, where any value other
 * than 0 also treats an item whose _id is "-1" as an add entry and shows ic_add for it.
 */
package ui.avatars;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;

import java.util.Collections;
import java.util.List;

import ads.ItemBinder;

import app.databinding.CircleAvatarBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterItemBinder extends ItemBinder {

    public final int viewType;
    public final Context context;

    /**
     * The layout is item_presenter whatever the viewType; viewType is only read by the switches
     * below.
     */
    public PresenterItemBinder(Context context, int viewType) {
        super(R.layout.item_presenter);
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public List getClickableViewsFor(ViewDataBinding binding) {
        switch (viewType) {
            case 0:
                return getClickableViewsFor((CircleAvatarBaseBinding) binding);
            default:
                return getClickableViewsFor((CircleAvatarBaseBinding) binding);
        }
    }

    /**
     * Both branches register the row root, and this binder sets no listener.
     */
    public List getClickableViewsFor(CircleAvatarBaseBinding binding) {
        switch (viewType) {
            case 0:
                return Collections.singletonList(binding.getRoot());
            default:
                return Collections.singletonList(binding.getRoot());
        }
    }

    /**
     * Payloads are ignored. An item that is not a PresenterResponseItem fails the cast.
     */
    @Override
    public void bindItem(ViewDataBinding binding, int position, Object item, List payloads) {
        switch (viewType) {
            case 0:
                bindPresenter((CircleAvatarBaseBinding) binding, (PresenterResponse.PresenterResponseItem) item);
                break;
            default:
                bindPresenter((CircleAvatarBaseBinding) binding, (PresenterResponse.PresenterResponseItem) item);
                break;
        }
    }

    public void bindPresenter(CircleAvatarBaseBinding binding, PresenterResponse.PresenterResponseItem item) {
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                // The URL is a plain concatenation of the media base and the thumbnail path, with
                // no separator added.
                String thumbnailUrl = settings.ServerSettings.media() + item.getThumbnail();

                // Load the thumbnail with Glide
                Glide.with(context)
                        .load(thumbnailUrl)
                        .placeholder(R.drawable.profile_)
                        .error(R.drawable.profile_)
                        .into(binding.userAvatar);
                break;
            default:
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                // Example: an item with _id "-1" shows ic_add with no placeholder or error
                // drawable. Any other _id, including null, takes the thumbnail branch. viewType 0
                // never checks _id.
                if (Intrinsics.areEqual(item.get_id(), "-1")) {
                    // If _id is -1, load R.drawable.ic_add
                    Glide.with(context)
                            .load(Integer.valueOf(R.drawable.ic_add))
                            .into(binding.userAvatar);
                } else {
                    // Load the thumbnail with Glide
                    Glide.with(context)
                            .load(settings.ServerSettings.media() + item.getThumbnail())
                            .placeholder(R.drawable.profile_)
                            .error(R.drawable.profile_)
                            .into(binding.userAvatar);
                }
                break;
        }
    }
}
