/*
 * Bundles several small deferred actions into one Runnable, so one class can be posted to a
 * handler or executor. The constructor fixes a target and a kind code, and run dispatches on that
 * code, casting the target to the type its branch needs. Kind 0 refreshes an activity's options
 * menu, kind 10 stops a handler thread, kind 22 routes the start screen by login state, and kind
 * 23 and every other kind upload an image as a multipart form. The branches share no state beyond
 * the static ad read from AdHolder.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import app.avatar.NewsAudioFragment;
import app.avatar.ResultObserver;
import app.avatar.ScriptFragment;
import app.avatar.UploadResultHandler;
import app.callbacks.AdDismissCallback;
import network.callbacks.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;

import client.ApiClientBuilder;


import ads.AdHolder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/** Runs one of several posted tasks on its target, selected by {@code kind}. */
public final class b_2 implements Runnable {
    /**
     * Selects the branch in run. The target in use must have the type that branch casts to, or run
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * Object the branch acts on. It is final, so one instance acts on the same object each time it
     * runs.
     */
    public final Object target;

    /**
     * Arguments are the target first and then the kind, the reverse of the field order.
     */
    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds other than 0, 10, 22 and 23 reach default, so kind 5, for example, treats the
        // target as a ScriptFragment.
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            // quit discards messages still waiting in the thread's queue rather than draining them
            // first.
            case 10:
                ((HandlerThread) target).quit();
                return;
            case 22:
                AppStartActivity appStartActivity = (AppStartActivity) target;
                // Logged-in users go to MainActivity, possibly after an interstitial, and others
                // go to LoginActivity; each path that starts an activity also finishes this one,
                // so it leaves the back stack.
                if (appStartActivity.getPrefs().getBoolean("loginUser")) {
                    InterstitialAd interstitialAd = AdHolder.currentAd;
                    // When an ad is loaded it is shown, and this branch then neither starts
                    // MainActivity nor finishes; the callback is attached only after show, reading
                    // AdHolder.currentAd a second time, and nothing more happens if that read is
                    // null.
                    if (interstitialAd != null) {
                        interstitialAd.show(appStartActivity);
                        InterstitialAd interstitialAd2 = AdHolder.currentAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.setFullScreenContentCallback(new AdDismissCallback(appStartActivity, 0));
                            return;
                        }
                        return;
                    }
                    appStartActivity.startActivity(new Intent(appStartActivity, MainActivity.class));
                    appStartActivity.finish();
                    return;
                }
                appStartActivity.startActivity(new Intent(appStartActivity, LoginActivity.class));
                appStartActivity.finish();
                return;
            case 23:
                NewsAudioFragment audioFragment2 = (NewsAudioFragment) target;
                // imagePath must be non-null, because new File throws NullPointerException on
                // null.
                File file = new File(audioFragment2.imagePath);
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                String absolutePath = file.getAbsolutePath();
                // /data/x/my-img.png becomes /data/x/my_img.png, so the whole absolute path, not
                // just the file name, is sent as the part's filename.
                String fileName = absolutePath.replace("-", "_");
                multipartBuilder.addFormDataPart("file", fileName, RequestBody.create(file, MediaType.get("image/*")));
                multipartBuilder.addFormDataPart("title", "title");
                multipartBuilder.addFormDataPart("description", "description");
                Context requireContext = audioFragment2.requireContext();
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this must run while it is.
                new ApiClient(new ApiClientBuilder(requireContext, audioFragment2.getState()).build()).uploadImage(multipartBuilder.build(), new UploadResultHandler(audioFragment2, 2));
                // The preview is captured: its Timer (NewsFragment) stops once the upload is sent.
                android.os.Bundle stopCounter = new android.os.Bundle();
                stopCounter.putBoolean("StopCounter", true);
                events.EventBus.send(stopCounter);
                // Progress is hidden right after uploadImage returns. The result goes to
                // UploadResultHandler.
                audioFragment2.setProgressVisible(false);
                return;
            default:
                // This is the same upload as kind 23, with the path taken from previewPath and results
                // sent to ResultObserver.
                ScriptFragment scriptFragment = (ScriptFragment) target;
                File file2 = new File(scriptFragment.previewPath);
                MultipartBody.Builder multipartBuilder2 = new MultipartBody.Builder();
                multipartBuilder2.setType(MultipartBody.FORM);
                String absolutePath2 = file2.getAbsolutePath();
                String fileName2 = absolutePath2.replace("-", "_");
                multipartBuilder2.addFormDataPart("file", fileName2, RequestBody.create(file2, MediaType.get("image/*")));
                multipartBuilder2.addFormDataPart("title", "title");
                multipartBuilder2.addFormDataPart("description", "description");
                Context requireContext2 = scriptFragment.requireContext();
                new ApiClient(new ApiClientBuilder(requireContext2, scriptFragment.getState()).build()).uploadImage(multipartBuilder2.build(), new ResultObserver(scriptFragment, 2));
                // Unlike kind 23, this branch sends no StopCounter event before hiding progress.
                scriptFragment.setProgressVisible(false);
                return;
        }
    }
}
