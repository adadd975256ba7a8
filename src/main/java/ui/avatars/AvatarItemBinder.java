/*
 * Binds one of four kinds of circular picker rows, chosen by viewType: 0 and 1 show an AiHumanItem
 * image, 2 shows a BackgroundItem image, and 3 shows a voice entry with a gender icon and a name.
 * The generic bindItem and getClickableViewsFor overrides switch on viewType and call typed
 * helpers, which cast the binding and the item, so the layout, binding class and item class must
 * all agree with viewType. Each helper attaches an ItemClickListener to userAvatar and gives a
 * white border to the row whose position equals selectedPosition. The listener rewrites
 * selectedPosition on this same binder, so that one field is the shared selection for every row
 * the binder draws.
 */
package ui.avatars;

import android.content.Context;
import android.graphics.Color;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.VoiceTypeResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import ads.ItemBinder;

import app.databinding.CircleAvatarBaseBinding;
import app.databinding.UserNameBaseBinding;

import kotlin.jvm.internal.Intrinsics;


import data.AiHumanItem;
import data.BackgroundItem;

public final class AvatarItemBinder extends ItemBinder {

    /**
     * Chooses the layout, binding class, item class and listener kind. Any value other than 0, 1
     * or 2 takes the voice path in the switches below.
     */
    public int viewType;
    /**
     * Position of the one highlighted row, or -1 when none is highlighted. ItemClickListener sets
     * it to the tapped position, or back to -1 when the highlighted row is tapped again.
     */
    public int selectedPosition;
    public final Context context;

    /**
     * Derives both fields from one code. Example: input 2 gives selectedPosition 1 and viewType 2,
     * so the second background row starts highlighted. Input 3 gives -1 and 3, so no voice starts
     * selected. Inputs 0 and 1 start at row 0. Any other input becomes viewType 0 with
     * selectedPosition 0.
     */
    public AvatarItemBinder(Context context, int viewType) {
        this(context,
                viewType == 2 ? 1 : (viewType == 3 ? -1 : 0), // Set selectedPosition based on viewType
                viewType == 1 ? 1 : (viewType == 2 ? 2 : (viewType == 3 ? 3 : 0))); // Initialize viewType based on the input parameter
    }

    /**
     * viewType is stored as given. Only 3 picks the voice_item layout and every other value uses
     * item_presenter. The helpers cast the binding to CircleAvatarBaseBinding for 0 to 2 and to
     * UserNameBaseBinding otherwise.
     */
    public AvatarItemBinder(Context context, int selectedPosition, int viewType) {
        super((viewType == 3) ? R.layout.voice_item : R.layout.item_presenter);
        this.viewType = viewType;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public List getClickableViewsFor(ViewDataBinding binding) {
        // viewTypes 0 and 1 register binding.root as clickable, while 2 and 3 register their
        // userAvatar.
        switch (viewType) {
            case 0:
                return getClickableViewsFor((CircleAvatarBaseBinding) binding);
            case 1:
                return getClickableViewsFor((CircleAvatarBaseBinding) binding);
            case 2:
                return getClickableViewsFor((CircleAvatarBaseBinding) binding);
            default:
                return Collections.singletonList(((UserNameBaseBinding) binding).userAvatar);
        }
    }

    /**
     * viewType 2, and any value past 1, registers only the avatar image, the same view the bind
     * helpers attach the listener to. 0 and 1 register the whole row root.
     */
    public List getClickableViewsFor(CircleAvatarBaseBinding binding) {
        switch (viewType) {
            case 0:
                return Collections.singletonList(binding.getRoot());
            case 1:
                return Collections.singletonList(binding.getRoot());
            default:
                return Collections.singletonList(binding.userAvatar);
        }
    }

    /**
     * The item must be an AiHumanItem for 0 and 1, a BackgroundItem for 2 and a
     * VoiceTypeResponseItem otherwise; a mismatch fails with ClassCastException. Payloads are
     * ignored, so every bind redraws the whole row.
     */
    @Override
    public void bindItem(ViewDataBinding binding, int position, Object item, List payloads) {
        switch (viewType) {
            case 0:
                bindImageItem((CircleAvatarBaseBinding) binding, position, (AiHumanItem) item);
                break;
            case 1:
                bindImageItem((CircleAvatarBaseBinding) binding, position, (AiHumanItem) item);
                break;
            case 2:
                bindItem((CircleAvatarBaseBinding) binding, position, (BackgroundItem) item);
                break;
            default:
                bindItem((UserNameBaseBinding) binding, position, (VoiceTypeResponse.VoiceTypeResponseItem) item);
                break;
        }
    }

    /**
     * Public entry for AI human rows. viewType 0 uses listener kind 0 and plain loading. Any other
     * viewType uses kind 1 and applies centerInside and then centerCrop before loading.
     */
    public void bindImageItem(CircleAvatarBaseBinding binding, int position, AiHumanItem item) {
        switch (viewType) {
            case 0:
                // A null binding or item throws here, before any listener or image is set.
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                // Set up item click listener
                ItemClickListener itemClickListener = new ItemClickListener(item, position, this, binding, 0);
                binding.userAvatar.setOnClickListener(itemClickListener);

                // Set border color based on selection
                boolean isHumanSelected = (position == selectedPosition);
                CircleImageView humanAvatarView = binding.userAvatar;
                humanAvatarView.setBorderColor(isHumanSelected ? Color.WHITE : Color.TRANSPARENT);

                // Load image with Glide
                Glide.with(context)
                        .load(item.imageRes)
                        .placeholder(R.drawable.profile_)
                        .error(R.drawable.profile_)
                        .into(humanAvatarView);
                break;

            default:
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(item, "item");

                // Set up item click listener
                ItemClickListener imageItemClickListener = new ItemClickListener(item, position, this, binding, 1);
                binding.userAvatar.setOnClickListener(imageItemClickListener);

                // Set border color based on selection
                boolean isImageSelected = (position == selectedPosition);
                CircleImageView imageAvatarView = binding.userAvatar;
                imageAvatarView.setBorderColor(isImageSelected ? Color.WHITE : Color.TRANSPARENT);

                // Load image with Glide, applying the scale transformations first
                Glide.with(context)
                        .load(item.imageRes)
                        .centerInside()
                        .centerCrop()
                        .placeholder(R.drawable.profile_)
                        .error(R.drawable.profile_)
                        .into(imageAvatarView);
                break;
        }
    }

    /**
     * Background rows follow the same selection and border rule but use listener kind 2, so a tap
     * sends the background resource instead of an AI human one.
     */
    private void bindItem(CircleAvatarBaseBinding binding, int position, BackgroundItem item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Set up item click listener
        ItemClickListener itemClickListener = new ItemClickListener(item, position, this, binding , 2);
        binding.userAvatar.setOnClickListener(itemClickListener);

        // Set border color based on selection
        boolean isBackgroundSelected = (position == selectedPosition);
        CircleImageView backgroundAvatarView = binding.userAvatar;
        backgroundAvatarView.setBorderColor(isBackgroundSelected ? Color.WHITE : Color.TRANSPARENT);

        // Load image with Glide
        Glide.with(context)
                .load(item.imageRes)
                .placeholder(R.drawable.profile_)
                .error(R.drawable.profile_)
                .into(backgroundAvatarView);
    }

    /**
     * Voice rows use the four-argument listener constructor. It fixes kind at 3 and stores this
     * binder and the item in the listener's data and item fields in the opposite order to the
     * other rows.
     */
    private void bindItem(UserNameBaseBinding binding, int position, VoiceTypeResponse.VoiceTypeResponseItem item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Set up item click listener
        ItemClickListener itemClickListener = new ItemClickListener(position, this, item, binding);
        binding.userAvatar.setOnClickListener(itemClickListener);

        // Set border color based on selection
        boolean isUserSelected = (position == selectedPosition);
        CircleImageView userAvatarView = binding.userAvatar;
        userAvatarView.setBorderColor(isUserSelected ? Color.WHITE : Color.TRANSPARENT);

        // Load image with Glide based on gender
        if (Intrinsics.areEqual(item.getGender(), "male")) {
            // Only an exact, case-sensitive "male" gets the male icon. Any other gender, including
            // null, falls through to the female icon.
            Glide.with(context)
                    .load(R.drawable.male)
                    .placeholder(R.drawable.profile_)
                    .error(R.drawable.profile_)
                    .into(userAvatarView);
        } else {
            Glide.with(context)
                    .load(R.drawable.female)
                    .placeholder(R.drawable.profile_)
                    .error(R.drawable.profile_)
                    .into(userAvatarView);
        }
        // Bind user name to nameText
        String userName = item.getName();
        // The name is written on every bind, so a reused row shows the current item's name.
        binding.nameText.setText(userName);
    }
}
