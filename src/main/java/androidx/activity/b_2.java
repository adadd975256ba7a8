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

import app.avatar.AudioFragment2;
import app.avatar.ResultObserver;
import app.avatar.ScriptFragment;
import app.avatar.UploadResultHandler;
import app.callbacks.AdDismissCallback;
import network.callbacks.ApiClient;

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

/** Runs one of several posted tasks on its target, selected by {@code a}. */
public final class b_2 implements Runnable {
    /**
     * Selects the branch in run. The target in b must have the type that branch casts to, or run
     * throws ClassCastException.
     */
    public final int a;
    public final Object b;

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        int kind = this.a;
        boolean executed = true;
        // Kinds without their own case, including 15 and anything above 23, fall to the default
        // upload branch.
        switch (kind) {
            case 0:
                ((ComponentActivity) b).invalidateOptionsMenu();
                return;
            case 10:
                ((HandlerThread) b).quit();
                return;
            case 22:
                AppStartActivity appStartActivity = (AppStartActivity) b;
                String str = AppStartActivity.TAG;
                // Logged-in users see the interstitial if one is loaded, and otherwise go straight
                // to MainActivity. Everyone else goes to LoginActivity.
                if (appStartActivity.getPrefs().getBoolean("loginUser")) {
                    InterstitialAd interstitialAd = AdHolder.currentAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(appStartActivity);
                        InterstitialAd interstitialAd2 = AdHolder.currentAd;
                        if (interstitialAd2 != null) {
                            // Once the ad is shown, navigation is left to this callback, and the
                            // activity is not finished here.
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
                AudioFragment2 audioFragment2 = (AudioFragment2) b;
                int audioMode = AudioFragment2.DEFAULT_MODE;
                File file = new File(audioFragment2.language);
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                String absolutePath = file.getAbsolutePath();
                // Dashes in the absolute path become underscores in the part's file name. For
                // example, "/x/my-clip.mp3" becomes "/x/my_clip.mp3".
                String fileName = absolutePath.replace("-", "_");
                multipartBuilder.addFormDataPart("file", fileName, RequestBody.create(file, com.bumptech.glide.d_2.H("image/*")));
                multipartBuilder.addFormDataPart("title", "title");
                multipartBuilder.addFormDataPart("description", "description");
                Context requireContext = audioFragment2.requireContext();
                new ApiClient(new ApiClientBuilder(requireContext, audioFragment2.getApiConfig()).build()).uploadImage(multipartBuilder.build(), new UploadResultHandler(audioFragment2, 2));
                // The preview is captured: its Timer (NewsFragment) stops once the upload is sent.
                android.os.Bundle stopCounter = new android.os.Bundle();
                stopCounter.putBoolean("StopCounter", true);
                events.EventBus.send(stopCounter);
                // Loading is cleared right after uploadImage returns. The result goes to
                // UploadResultHandler.
                audioFragment2.setLoading(false);
                return;
            default:
                // This is the same upload as kind 23, with the path taken from style and results
                // sent to ResultObserver.
                ScriptFragment scriptFragment = (ScriptFragment) b;
                int scriptMode = ScriptFragment.DEFAULT_MODE;
                File file2 = new File(scriptFragment.style);
                MultipartBody.Builder multipartBuilder2 = new MultipartBody.Builder();
                multipartBuilder2.setType(MultipartBody.FORM);
                String absolutePath2 = file2.getAbsolutePath();
                String fileName2 = absolutePath2.replace("-", "_");
                multipartBuilder2.addFormDataPart("file", fileName2, RequestBody.create(file2, com.bumptech.glide.d_2.H("image/*")));
                multipartBuilder2.addFormDataPart("title", "title");
                multipartBuilder2.addFormDataPart("description", "description");
                Context requireContext2 = scriptFragment.requireContext();
                new ApiClient(new ApiClientBuilder(requireContext2, scriptFragment.getApiConfig()).build()).uploadImage(multipartBuilder2.build(), new ResultObserver(scriptFragment, 2));
                scriptFragment.setLoading(false);
                return;
        }
    }
}
