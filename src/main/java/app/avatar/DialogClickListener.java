/*
 * Handles the buttons of the two dialogs that FragmentClickListener opens for AudioFragment. The
 * order of the constructor's arguments fixes kind. Kind 0, on the sign-in dialog, closes the
 * dialog and opens LoginActivity. Kind 1, on the generate dialog, builds a generation request from
 * the fragment's audioId, presenterId or photoId and amount. It sends the request through an
 * ApiService built from the fragment's context and state, then closes the dialog. The response
 * goes to AudioUploadCallback, whose kind follows the branch taken.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import service.ApiService;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioImageUploadRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioRequest;
import config.ApiConfig;
import kotlin.jvm.internal.Intrinsics;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import client.ApiClientBuilder;

import java.math.BigDecimal;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 for the sign-in button; any other value takes the generate branch. Only the constructors
     * set it, to 0 or 1.
     */
    public final int kind;
    public final Dialog dialog;
    public final AudioFragment fragment;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        AudioFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    int i = AudioFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The sign-in dialog is not cancelable, so this dismiss is what removes it
                    // before LoginActivity opens.
                    dialog.dismiss();
                    Context context = fragment.requireContext();
                    fragment.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
            default:
                {
                    int i2 = AudioFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // isPresenter picks the request: the audio-avatar request carries presenterId, and
                    // the image-avatar request carries photoId. Both send audioId, "happy", false,
                    // "AUDIO", the credit count and "VIDEO".
                    if (fragment.isPresenter) {
                        String audioId = fragment.audioId;
                        Boolean flag = Boolean.FALSE;
                        String presenterId = fragment.presenterId;
                        BigDecimal bigDecimal2 = fragment.amount;
                        // When FragmentClickListener sets amount, it has scale 0 after rounding
                        // up, so intValue loses nothing: 3 stays 3. An unset amount sends a null
                        // credit count.
                        Integer credits = bigDecimal2 != null ? Integer.valueOf(bigDecimal2.intValue()) : null;
                        GeneratedAvatarAudioRequest request = new GeneratedAvatarAudioRequest(audioId, "happy", flag, "AUDIO", presenterId, credits, "VIDEO");
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        ApiConfig apiConfig = fragment.getState();
                        // A new ApiService is built on each click from the current context and
                        // getState().
                        ApiService apiService = new ApiClientBuilder(requireContext, apiConfig).build();
                        // CallbackLambda kind 1 wraps AudioUploadCallback kind 0 here; the image
                        // branch pairs kinds 6 and 1.
                        new ApiClient(apiService).execute(apiService.generateAudioAvatar(request), new CallbackLambda(1, new AudioUploadCallback(fragment, 0)));
                    } else {
                        String audioId = fragment.audioId;
                        Boolean flag2 = Boolean.FALSE;
                        String photoId = fragment.photoId;
                        BigDecimal bigDecimal3 = fragment.amount;
                        Integer credits2 = bigDecimal3 != null ? Integer.valueOf(bigDecimal3.intValue()) : null;
                        GeneratedAvatarAudioImageUploadRequest request2 = new GeneratedAvatarAudioImageUploadRequest(audioId, "happy", flag2, "AUDIO", photoId, credits2, "VIDEO");
                        Context requireContext2 = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        ApiConfig apiConfig2 = fragment.getState();
                        ApiService apiService2 = new ApiClientBuilder(requireContext2, apiConfig2).build();
                        new ApiClient(apiService2).execute(apiService2.generateImageAvatar(request2), new CallbackLambda(6, new AudioUploadCallback(fragment, 1)));
                    }
                    // The dialog closes once execute returns, without waiting for the response
                    // that AudioUploadCallback handles.
                    dialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Fragment first gives kind 1, the generate handler.
     */
    public DialogClickListener(AudioFragment audioFragment, Dialog dialog) {
        this.kind = 1;
        this.fragment = audioFragment;
        this.dialog = dialog;
    }

    /**
     * Dialog first gives kind 0, the sign-in handler.
     */
    public DialogClickListener(Dialog dialog, AudioFragment audioFragment) {
        this.kind = 0;
        this.dialog = dialog;
        this.fragment = audioFragment;
    }
}
