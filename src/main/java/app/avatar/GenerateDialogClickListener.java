/*
 * Handles the button in two dialogs of the news-audio flow, and the constructor's argument order
 * fixes the mode. Mode 0 closes the sign-in prompt and opens the login screen. Mode 1 checks
 * connectivity and builds an audio-and-image generation request from the fragment's uploaded ids
 * and cost. It sends the request through a new API client, hands each result to
 * UploadResultHandler mode 0, then closes the dialog.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioImageUploadRequest;

import java.math.BigDecimal;

import client.ApiClientBuilder;
import config.ApiConfig;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import service.ApiService;

public final class GenerateDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final NewsAudioFragment fragment;

    // Opens the login screen.
    public GenerateDialogClickListener(Dialog dialog, NewsAudioFragment fragment) {
        this.mode = 0;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    // Sends the generation request.
    public GenerateDialogClickListener(NewsAudioFragment fragment, Dialog dialog) {
        this.mode = 1;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        NewsAudioFragment audioFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                this.dialog.dismiss();
                Context context = audioFragment.requireContext();
                audioFragment.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            default: {
                // When offline, the dialog stays open behind the no-internet notice, so the user
                // can tap again later.
                if (!audioFragment.isNetworkAvailable()) {
                    audioFragment.showNoInternetDialog();
                } else {
                    BigDecimal duration = audioFragment.cost;
                    // cost is set by UploadResultHandler when the generate dialog is built;
                    // intValue drops any fraction, and a null cost is sent as null.
                    Integer totalCredit = duration != null ? Integer.valueOf(duration.intValue()) : null;
                    GeneratedAvatarAudioImageUploadRequest generatedAvatarAudioImageUploadRequest = new GeneratedAvatarAudioImageUploadRequest(audioFragment.audioId,
                            "happy", Boolean.FALSE, "AUDIO", audioFragment.imageId, totalCredit, "NEWS");
                    Context context = audioFragment.requireContext();
                    ApiConfig config = audioFragment.getState();
                    // A new service is built on each tap from the fragment's current state.
                    ApiService apiService = new ApiClientBuilder(context, config).build();
                    ApiClient apiClient = new ApiClient(apiService);
                    UploadResultHandler handler = new UploadResultHandler(audioFragment, 0);
                    // Results arrive through the callback wrapper in UploadResultHandler mode 0,
                    // which delays handling of a Success by one second.
                    apiClient.execute(apiService.generateImageAvatar(generatedAvatarAudioImageUploadRequest), new CallbackLambda(6, handler));
                    this.dialog.dismiss();
                }
                return;
            }
        }
    }
}
