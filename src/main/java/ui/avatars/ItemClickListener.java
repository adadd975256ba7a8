/*
 * Handles a tap on one avatar picker row. It announces the choice through EventBus.send as a
 * Bundle, then toggles the selectedPosition of the AvatarItemBinder that bound the row and calls
 * notifyChanged on that binder's adapter. One class serves every row kind by switching on kind,
 * and what the data and item fields hold depends on which constructor built the listener. Kinds 0
 * and 1 send the AI human resource under "aiHuman", kind 2 sends "background", and the voice kind
 * sends the voice id, the provider and the new selection state.
 */
package ui.avatars;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.VoiceTypeResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.ItemBinder;

import app.databinding.CircleAvatarBaseBinding;
import app.databinding.UserNameBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import events.EventBus;
import data.AiHumanItem;
import data.BackgroundItem;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Holds the AiHumanItem or BackgroundItem for kinds 0 to 2, but the AvatarItemBinder when
     * built by the voice constructor.
     */
    public final Object data;
    public final int position;
    /**
     * Holds the AvatarItemBinder for kinds 0 to 2, but the VoiceTypeResponseItem when built by the
     * voice constructor. onClick casts each field according to this layout.
     */
    public final Object item;
    public final ViewDataBinding binding;
    // 0 and 1: AI human, 2: background, 3: voice
    public final int kind;

    /**
     * Voice constructor: kind is fixed at 3, the binder goes into data and the voice item into
     * item. The default branch of onClick casts them back in that order.
     */
    public ItemClickListener(int position, AvatarItemBinder binder, VoiceTypeResponse.VoiceTypeResponseItem voiceItem, UserNameBaseBinding binding) {
        this.kind = 3;
        this.position = position;
        this.data = binder;
        this.item = voiceItem;
        this.binding = binding;
    }

    /**
     * Here kind must be 0, 1 or 2 and match the classes passed in. onClick casts data and item
     * from kind alone, and any other kind reaches the voice branch.
     */
    public ItemClickListener(Object data, int position, ItemBinder item, CircleAvatarBaseBinding binding, int kind) {
        this.kind = kind;
        this.data = data;
        this.position = position;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        boolean isSelected;
        switch (this.kind) {
            case 0:
                AiHumanItem humanItem = (AiHumanItem) data;
                AvatarItemBinder binder = (AvatarItemBinder) item;
                CircleAvatarBaseBinding avatarBinding = (CircleAvatarBaseBinding) binding;

                // These checks throw if a field is null, before any event is sent.
                Intrinsics.checkNotNullParameter(humanItem, "$item");
                Intrinsics.checkNotNullParameter(binder, "this$0");
                Intrinsics.checkNotNullParameter(avatarBinding, "$binding");

                // Log the chosen AI human
                Bundle humanBundle = new Bundle();
                humanBundle.putInt("aiHuman", humanItem.imageRes);
                EventBus.send(humanBundle);

                // Toggle: tapping the highlighted row clears the selection to -1, and tapping any
                // other row moves it there. Example: with selectedPosition 2, tapping row 2 gives
                // -1 and tapping row 4 gives 4. The event above is sent either way and does not
                // carry the new state.
                isSelected = (position == binder.selectedPosition);
                binder.selectedPosition = isSelected ? -1 : position;

                CircleImageView humanAvatar = avatarBinding.userAvatar;
                if (isSelected) {
                    humanAvatar.setBorderColor(Color.WHITE);
                } else {
                    humanAvatar.setBorderColor(Color.TRANSPARENT);
                }
                // Called only after selectedPosition is updated, so anything the refresh reads
                // sees the new value.
                binder.adapter.notifyChanged();
                break;

            case 1:
                // Identical to kind 0. Kinds 0 and 1 differ only in how AvatarItemBinder loads the
                // image.
                AiHumanItem humanImageItem = (AiHumanItem) data;
                AvatarItemBinder imageBinder = (AvatarItemBinder) item;
                CircleAvatarBaseBinding imageAvatarBinding = (CircleAvatarBaseBinding) binding;

                Intrinsics.checkNotNullParameter(humanImageItem, "$item");
                Intrinsics.checkNotNullParameter(imageBinder, "this$0");
                Intrinsics.checkNotNullParameter(imageAvatarBinding, "$binding");

                // Log the chosen AI human
                Bundle humanImageBundle = new Bundle();
                humanImageBundle.putInt("aiHuman", humanImageItem.imageRes);
                EventBus.send(humanImageBundle);

                isSelected = (position == imageBinder.selectedPosition);
                imageBinder.selectedPosition = isSelected ? -1 : position;

                CircleImageView imageAvatar = imageAvatarBinding.userAvatar;
                if (isSelected) {
                    imageAvatar.setBorderColor(Color.WHITE);
                } else {
                    imageAvatar.setBorderColor(Color.TRANSPARENT);
                }
                imageBinder.adapter.notifyChanged();
                break;

            case 2:
                BackgroundItem backgroundItem = (BackgroundItem) data;
                AvatarItemBinder backgroundBinder = (AvatarItemBinder) item;
                CircleAvatarBaseBinding backgroundBinding = (CircleAvatarBaseBinding) binding;

                Intrinsics.checkNotNullParameter(backgroundItem, "$item");
                Intrinsics.checkNotNullParameter(backgroundBinder, "this$0");
                Intrinsics.checkNotNullParameter(backgroundBinding, "$binding");

                // Log the chosen background
                Bundle backgroundBundle = new Bundle();
                // The resource id goes under "background" instead of "aiHuman"; the toggle that
                // follows is the same.
                backgroundBundle.putInt("background", backgroundItem.imageRes);
                EventBus.send(backgroundBundle);

                isSelected = (position == backgroundBinder.selectedPosition);
                backgroundBinder.selectedPosition = isSelected ? -1 : position;

                CircleImageView backgroundImageAvatar = backgroundBinding.userAvatar;
                if (isSelected) {
                    backgroundImageAvatar.setBorderColor(Color.WHITE);
                } else {
                    backgroundImageAvatar.setBorderColor(Color.TRANSPARENT);
                }
                backgroundBinder.adapter.notifyChanged();
                break;

            default:
                // data and item are swapped compared with kinds 0 to 2, because the voice
                // constructor stores them that way.
                AvatarItemBinder voiceBinder = (AvatarItemBinder) data;
                VoiceTypeResponse.VoiceTypeResponseItem voiceItem = (VoiceTypeResponse.VoiceTypeResponseItem) item;
                UserNameBaseBinding voiceBinding = (UserNameBaseBinding) binding;

                Intrinsics.checkNotNullParameter(voiceBinder, "this$0");
                Intrinsics.checkNotNullParameter(voiceItem, "$item");
                Intrinsics.checkNotNullParameter(voiceBinding, "$binding");

                // isSelected must be read before selectedPosition changes below. The EventBus
                // flag sends its negation, which is the state after this tap.
                isSelected = (position == voiceBinder.selectedPosition);
                // Example: with selectedPosition -1, tapping row 3 gives isSelected false, so the
                // bundle carries true and selectedPosition becomes 3. Tapping row 3 again sends
                // false and resets the selection to -1.
                Bundle voiceBundle = new Bundle();
                voiceBundle.putString("voiceId", voiceItem.getVoiceId());
                // voiceType carries the item's provider value.
                voiceBundle.putString("voiceType", voiceItem.getProvider());
                voiceBundle.putBoolean("isSelected", !isSelected);

                EventBus.send(voiceBundle);

                voiceBinder.selectedPosition = isSelected ? -1 : position;

                CircleImageView voiceAvatar = voiceBinding.userAvatar;
                if (isSelected) {
                    voiceAvatar.setBorderColor(Color.WHITE);
                } else {
                    voiceAvatar.setBorderColor(Color.TRANSPARENT);
                }
                voiceBinder.adapter.notifyChanged();
                break;
        }
    }
}
