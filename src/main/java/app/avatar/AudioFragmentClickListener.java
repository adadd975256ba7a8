/*
 * Handles taps on the news-audio screen, and the mode given at construction picks the action. Mode
 * 0 opens the system picker for any audio type. Any other mode is the generate step. It stops with
 * a toast when no file path is set. It shows a non-cancelable sign-in prompt when the stored login
 * flag is false. Otherwise it broadcasts a bundle, shows progress and posts a follow-up task to
 * the main thread three seconds later.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import events.EventBus;
import app.callbacks.DialogDismissClickListener;
import storage.TinyDb;
import util.WindowUtils;

public final class AudioFragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 picks audio, and every other value runs the generate path.
     */
    public final int mode;
    public final NewsAudioFragment fragment;

    public AudioFragmentClickListener(NewsAudioFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        NewsAudioFragment audioFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent();
                intent.setType("audio/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The chosen audio comes back to the fragment's activity-result callback under
                // request code 1.
                audioFragment.startActivityForResult(intent, 1);
                return;
            }
            default: {
                // An empty filePath means no audio has been chosen yet, so the user only gets a
                // toast.
                if (audioFragment.filePath.length() == 0) {
                    Toast.makeText(audioFragment.requireContext(), "Please Upload Audio", Toast.LENGTH_SHORT).show();
                } else {
                    TinyDb tinyDb = audioFragment.tinyDB;
                    // A false loginUser flag routes to the sign-in prompt instead of starting
                    // generation.
                    if (!tinyDb.getBoolean("loginUser")) {
                        Dialog dialog = new Dialog(audioFragment.requireContext());
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowUtils.setBackgroundColor(0, window);
                        }

                        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                        // setContentView or the platform throws.
                        dialog.requestWindowFeature(1);
                        // Back presses and outside taps cannot close it; the sign-in button
                        // dismisses it before opening the login screen.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_please_signin);
                        RelativeLayout btnSignIn = (RelativeLayout) dialog.findViewById(R.id.btn_submit);
                        ImageView imgClose = (ImageView) dialog.findViewById(R.id.closeDialog);
                        btnSignIn.setOnClickListener(new GenerateDialogClickListener(dialog, audioFragment));
                        imgClose.setOnClickListener(new DialogDismissClickListener(dialog, 10));
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        Window attributesWindow = dialog.getWindow();
                        params.copyFrom(attributesWindow != null ? attributesWindow.getAttributes() : null);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width with the
                        // height fitted to the content.
                        params.width = -1;
                        params.height = -2;
                        // The copied attributes are applied after show(), once the window has been
                        // set up for display.
                        dialog.show();
                        Window shownWindow = dialog.getWindow();
                        if (shownWindow != null) {
                            shownWindow.setAttributes(params);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        // The bundle carries a single finalImage flag set to true for whatever
                        // listens on the event bus.
                        bundle.putBoolean("finalImage", true);
                        EventBus.send(bundle);
                        audioFragment.setProgressVisible(true);
                        // Progress stays visible through the 3000 ms delay before the posted task
                        // runs with the fragment.
                        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(audioFragment, 23), 3000L);
                    }
                }
                return;
            }
        }
    }
}
