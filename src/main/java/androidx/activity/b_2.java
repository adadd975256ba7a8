package androidx.activity;

import category.CategoryFragment;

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
import app.instanceid.MessagingTimeoutTask;
import network.callbacks.ApiClient;

import compat.DeferredRunnable;
import compat.RecreateHelper;
import compat.RecreateLifecycleCallbacks;
import compat.RecreateReflection;

import playback.ResultListener;
import playback.ResultProcessor;

import http.MediaType;
import http.MediaTypes;
import http.MultipartBuilder;
import http.RequestBody;
import http.RequestBodyFactory;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;

import settings.FragmentManagerState;
import settings.FragmentTransactionTask;
import settings.SettingsFragment;

import delegate.DelegateState;

import pending.CallbackHolder;
import pending.CallbackReceiver;
import pending.PendingCallback;

import client.ApiClientBuilder;
import access.AccessibilityHelper;
import viewtask.ViewHolderTask;
import commandqueue.ViewCommandQueue;

import text.TextUtils;

import sync.CountingLatch;

import popup.PopupController;
import popup.PopupStateTask;

import progress.ProgressTask;

import prefs.PreferenceSaver;

import sheet.SideSheetTask;

import surface.VideoSurfaceHolder;

import player.PlayerView2;

import ads.AdHolder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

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
                ((ComponentActivity) b).invalidateMenu();
                return;
            case 1:
                j_2.a((j_2) b);
                return;
            case 2:
                ((p_2) b).b();
                return;
            case 3:
                // A finishing activity is left alone.
                android.app.Activity activity = (android.app.Activity) b;
                int recreateMode = RecreateHelper.DEFAULT_MODE;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    recreated: {
                        // From API 28 onward the plain recreate call is used directly.
                        if (sdkInt >= 28) {
                            Class<?> activityThreadClass = RecreateReflection.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class<?> activityThreadClass = RecreateReflection.activityThreadClass;
                            boolean excluded = true;
                            // On API 26 and 27 the reflective path needs the relaunch method.
                            // Other older levels call activity.recreate inside it instead.
                            if (!(sdkInt == 26 || sdkInt == 27)) {
                                excluded = false;
                            }
                            Method relaunchMethod = RecreateReflection.relaunchMethod;
                            // Without either stop method, or on 26 or 27 without the relaunch
                            // method, control skips to the plain recreate below.
                            if ((!excluded || relaunchMethod != null)
                                    && (RecreateReflection.stopActivityLegacyMethod != null || RecreateReflection.stopActivityMethod != null)) {
                                // Recreate through the activity thread; any failure falls back to a plain recreate.
                                try {
                                    Object token = RecreateReflection.tokenField.get(activity);
                                    // A null token or main thread also ends in the plain recreate
                                    // below.
                                    if (token != null) {
                                        Object mainThread = RecreateReflection.mainThreadField.get(activity);
                                        if (mainThread != null) {
                                            android.app.Application application = activity.getApplication();
                                            RecreateLifecycleCallbacks recreateLifecycleCallbacks = new RecreateLifecycleCallbacks(activity);
                                            // The callbacks are registered before the recreate
                                            // call, so they are in place for the lifecycle events
                                            // it triggers.
                                            application.registerActivityLifecycleCallbacks(recreateLifecycleCallbacks);
                                            Handler handler = RecreateReflection.mainHandler;
                                            // This is posted rather than run inline, so it runs on
                                            // the main handler after the current message.
                                            handler.post(new androidx.appcompat.widget.j_2(recreateLifecycleCallbacks, token, 2));
                                            boolean relaunch = true;
                                            if (!(sdkInt == 26 || sdkInt == 27)) {
                                                relaunch = false;
                                            }
                                            try {
                                                if (relaunch) {
                                                    // The argument array must match the reflected
                                                    // method's parameters exactly. Otherwise invoke
                                                    // throws and the catch falls back to the plain
                                                    // recreate.
                                                    relaunchMethod.invoke(mainThread, new Object[]{token, null, null, 0, false, null, null, false, false});
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Posting from finally queues this whether or not
                                                // the recreate call throws.
                                                handler.post(new androidx.appcompat.widget.j_2(application, recreateLifecycleCallbacks, 3));
                                            }
                                            // Leaving the block here keeps executed true and skips
                                            // the fallback.
                                            break recreated;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            // Reached whenever the reflective path was skipped or threw.
                            executed = false;
                        }
                    }
                    if (!executed) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ViewHolderTask viewHolderTask = (ViewHolderTask) b;
                // The task is not run here. It is wrapped with kind 6 and queued on its command
                // queue.
                DeferredRunnable deferredRunnable = new DeferredRunnable(viewHolderTask, 6);
                ((ViewCommandQueue) viewHolderTask.commandQueue).enqueue(deferredRunnable);
                return;
            case 5:
                ResultProcessor resultProcessor = (ResultProcessor) b;
                int delegateMode = DelegateState.DEFAULT_MODE;
                resultProcessor.process();
                return;
            case 6:
                SettingsFragment settingsFragment = (SettingsFragment) b;
                FragmentManagerState state = settingsFragment.saveManagerState();
                // The state saved above is passed both to the commit and to the task it carries.
                settingsFragment.commitTransaction(state, 1028, new FragmentTransactionTask(state, 4));
                settingsFragment.transactionHost.flush();
                return;
            case 7:
                PendingCallback pendingCallback = (PendingCallback) b;
                // The released flag makes delivery happen at most once, even if this runs again.
                if (!pendingCallback.released) {
                    CallbackReceiver receiver = pendingCallback.receiver;
                    if (receiver != null) {
                        receiver.deliver(pendingCallback.payload);
                    }
                    // The callback is removed from the owner's pending set and marked released
                    // even when no receiver is attached.
                    pendingCallback.owner.pending.remove(pendingCallback);
                    pendingCallback.released = true;
                }
                return;
            case 8:
                ((CallbackHolder) b).dispatch(null);
                return;
            case 9:
                CountingLatch countingLatch = (CountingLatch) b;
                synchronized (countingLatch.lock) {
                    // Once done has been called, further counts are ignored.
                    if (!countingLatch.doneCalled) {
                        long count = countingLatch.pendingCount - 1;
                        countingLatch.pendingCount = count;
                        // Reaching exactly zero releases the latch. Going below zero records an
                        // IllegalStateException as the failure instead.
                        if (count <= 0) {
                            if (count < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (countingLatch.lock) {
                                    countingLatch.failure = illegalStateException;
                                }
                            } else {
                                countingLatch.release();
                            }
                        }
                    }
                }
                return;
            case 10:
                ((HandlerThread) b).quit();
                return;
            case 11:
                PlayerView2 playerView = (PlayerView2) b;
                int playerMode = PlayerView2.DEFAULT_MODE;
                playerView.updateVisibility();
                return;
            case 12:
                DefaultTimeBar timeBar = (DefaultTimeBar) b;
                int timeBarValue = DefaultTimeBar.m0;
                timeBar.e(false);
                return;
            case 13:
                CategoryFragment categoryFragment = (CategoryFragment) b;
                float[] defaultValues = CategoryFragment.DEFAULT_VALUES;
                categoryFragment.refresh();
                return;
            case 14:
                VideoSurfaceHolder videoSurfaceHolder = (VideoSurfaceHolder) b;
                Surface surface = videoSurfaceHolder.surface;
                if (surface != null) {
                    // Players are detached first, so none still holds the surface when it is
                    // released below.
                    Iterator<ResultListener> it = ((CopyOnWriteArrayList<ResultListener>) videoSurfaceHolder.listeners).iterator();
                    while (it.hasNext()) {
                        it.next().player.setOutputSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = videoSurfaceHolder.texture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a second run a no-op.
                videoSurfaceHolder.texture = null;
                videoSurfaceHolder.surface = null;
                return;
            case 16:
                SideSheetTask sideSheetTask = (SideSheetTask) b;
                // The flag is cleared first so the task can be posted again.
                sideSheetTask.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetTask.sheet;
                AccessibilityHelper accessibilityHelper = sideSheetBehavior.i;
                // Without an enabled helper, only an h value of 2 leads to a call. Any other value
                // does nothing.
                if (accessibilityHelper == null || !accessibilityHelper.isEnabled()) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(sideSheetTask.child);
                        return;
                    }
                    return;
                }
                sideSheetTask.settle(sideSheetTask.child);
                return;
            case 17:
                ((PopupController) b).setActive(true);
                return;
            case 18:
                PopupStateTask popupStateTask = (PopupStateTask) b;
                // The state is read once, so the callback and the stored field agree.
                boolean isPopupShowing = popupStateTask.popup.isPopupShowing();
                popupStateTask.setPopupShowing(isPopupShowing);
                popupStateTask.showing = isPopupShowing;
                return;
            case 19:
                ProgressTask progressTask = (ProgressTask) b;
                Object progressLock = ProgressTask.LOCK;
                progressTask.setReady(false);
                return;
            case 20:
                PreferenceSaver preferenceSaver = (PreferenceSaver) b;
                // The queue's monitor is held while entries are joined and written.
                synchronized (preferenceSaver.queue) {
                    SharedPreferences.Editor editor = preferenceSaver.preferences.edit();
                    String key = preferenceSaver.key;
                    StringBuilder builder = new StringBuilder();
                    // Each entry is followed by the separator, including the last. For example,
                    // ["a", "b"] with "," stores "a,b,".
                    for (String entry : (ArrayDeque<String>) preferenceSaver.queue) {
                        builder.append(entry);
                        builder.append(preferenceSaver.separator);
                    }
                    // commit writes synchronously on the calling thread.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 21:
                MessagingTimeoutTask messagingTimeoutTask = (MessagingTimeoutTask) b;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + messagingTimeoutTask.intent.getAction() + " finishing.");
                // Completes the pending result with null so anything waiting on it can proceed
                // after the timeout.
                messagingTimeoutTask.completion.trySetResult(null);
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
                MultipartBuilder multipartBuilder = new MultipartBuilder();
                multipartBuilder.setType(MediaTypes.FORM);
                String absolutePath = file.getAbsolutePath();
                // Dashes in the absolute path become underscores in the part's file name. For
                // example, "/x/my-clip.mp3" becomes "/x/my_clip.mp3".
                String fileName = TextUtils.replace(absolutePath, "-", "_");
                RequestBodyFactory companion = RequestBody.Companion;
                Pattern pattern = MediaType.d;
                multipartBuilder.addPart("file", fileName, RequestBodyFactory.create(file, com.bumptech.glide.d_2.H("image/*")));
                multipartBuilder.addFormField("title", "title");
                multipartBuilder.addFormField("description", "description");
                Context requireContext = audioFragment2.requireContext();
                new ApiClient(new ApiClientBuilder(requireContext, audioFragment2.getApiConfig()).build()).fetchWithBody(multipartBuilder.build(), new UploadResultHandler(audioFragment2, 2));
                // Loading is cleared right after fetchWithBody returns. The result goes to
                // UploadResultHandler.
                audioFragment2.setLoading(false);
                return;
            default:
                // This is the same upload as kind 23, with the path taken from style and results
                // sent to ResultObserver.
                ScriptFragment scriptFragment = (ScriptFragment) b;
                int scriptMode = ScriptFragment.DEFAULT_MODE;
                File file2 = new File(scriptFragment.style);
                MultipartBuilder multipartBuilder2 = new MultipartBuilder();
                multipartBuilder2.setType(MediaTypes.FORM);
                String absolutePath2 = file2.getAbsolutePath();
                String fileName2 = TextUtils.replace(absolutePath2, "-", "_");
                RequestBodyFactory companion2 = RequestBody.Companion;
                Pattern pattern2 = MediaType.d;
                multipartBuilder2.addPart("file", fileName2, RequestBodyFactory.create(file2, com.bumptech.glide.d_2.H("image/*")));
                multipartBuilder2.addFormField("title", "title");
                multipartBuilder2.addFormField("description", "description");
                Context requireContext2 = scriptFragment.requireContext();
                new ApiClient(new ApiClientBuilder(requireContext2, scriptFragment.getApiConfig()).build()).fetchWithBody(multipartBuilder2.build(), new ResultObserver(scriptFragment, 2));
                scriptFragment.setLoading(false);
                return;
        }
    }
}
