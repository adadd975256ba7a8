/*
 * Binds a generated-video list row by loading one thumbnail into userImage from a server URL. The
 * item is a UserAvatarsListItem whose isPresenter flag chooses between its presenter record and
 * its image record. The image URL from the chosen record is appended to
 * settings.ServerSettings.media(). The whole row root is registered as the clickable view.
 */
package ui.avatars;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList;

import java.util.Collections;
import java.util.List;

import ads.ItemBinder;

import app.databinding.AvatarBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GeneratedVideoItemBinder extends ItemBinder {

    public final Context context;

    /**
     * Always uses the item_generated_video layout. The context is kept for Glide requests.
     */
    public GeneratedVideoItemBinder(Context context) {
        super(R.layout.item_generated_video);
        this.context = context;
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position, Object item, List payloads) {
        // The casts run before the null checks, so a wrong binding or item type fails with
        // ClassCastException. Payloads are ignored.
        AvatarBaseBinding baseBinding = (AvatarBaseBinding) binding;
        UserAvatarsList.UserAvatarsListItem userAvatarsListItem = (UserAvatarsList.UserAvatarsListItem) item;

        Intrinsics.checkNotNullParameter(baseBinding, "binding");  // Check if binding is not null
        Intrinsics.checkNotNullParameter(userAvatarsListItem, "item");

        // Comparing with Boolean.TRUE treats a null isPresenter like false, which sends the item
        // down the image branch.
        if (Intrinsics.areEqual(userAvatarsListItem.isPresenter(), Boolean.TRUE)) {
            // If it's a presenter, load presenter image
            UserAvatarsList.UserAvatarsListItem.presenter presenterId = userAvatarsListItem.getPresenterId();
            String presenterImageURL = presenterId != null ? presenterId.getImageURL() : null;

            // If there is no presenter record or no URL, nothing is loaded and userImage is left
            // as it is. A URL is built only when one is present.
            if (presenterImageURL != null) {
                String imageUrl = settings.ServerSettings.media() + userAvatarsListItem.getPresenterId().getImageURL();
                Glide.with(context).load(imageUrl)
                        .placeholder(R.drawable.thumbnail)
                        .error(R.drawable.thumbnail)
                        .into(baseBinding.userImage);
            }
        } else {
            // If it's an imageId, load imageId image
            UserAvatarsList.UserAvatarsListItem.ImageId imageId = userAvatarsListItem.getImageId();
            String imageURL = imageId != null ? imageId.getImageURL() : null;

            // The image record follows the same rule. A missing record or URL starts no Glide
            // request; otherwise the thumbnail drawable covers both loading and failure.
            if (imageURL != null) {
                String imageUrl = settings.ServerSettings.media() + userAvatarsListItem.getImageId().getImageURL();
                Glide.with(context).load(imageUrl)
                        .placeholder(R.drawable.thumbnail)
                        .error(R.drawable.thumbnail)
                        .into(baseBinding.userImage);
            }
        }
    }

    /**
     * Registers the whole row root. This binder sets no click listener of its own.
     */
    @Override
    public List getClickableViewsFor(ViewDataBinding binding) {
        return Collections.singletonList(((AvatarBaseBinding) binding).getRoot());
    }
}
