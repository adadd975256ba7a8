package app.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioFinalRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioFinalUploadImageRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarImageUploadRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarRequest;

import events.EventBus;
import app.avatar.NewsFragment;
import app.databinding.StickerTabBinding;
import client.ApiClientBuilder;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import service.ApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.TimerTask;
import java.util.UUID;

/**
 * This class is a background task.
 * It's implemented to handle different types of tasks based on the 'kind' parameter.
 */
public final class BackgroundTask extends TimerTask {

    /**
     * The kind picks both the job and the target type. Kinds 0 to 3 need a DownloadVideoActivity
     * and any other kind a NewsFragment; a mismatch throws ClassCastException in run.
     */
    public final int kind;
    public final Object target;

    public BackgroundTask(Object target, int kind) {
        // "target" is the object on which the task is performed, and kind is the type of task
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Handle task kind 0: Create and send a request to generate an avatar from audio
                DownloadVideoActivity task = (DownloadVideoActivity) target;
                // The literals are the same on every call; the ids, ratio and generation type are
                // read from the activity when the timer fires.
                GeneratedAvatarAudioFinalRequest request = new GeneratedAvatarAudioFinalRequest(
                        task.audioId,
                        "happy", false, "AUDIO", task.presenterId, task.totalCredit, task.generationType
                );

                // Use an ApiClient to make the request to generate an avatar
                ApiService service = new ApiClientBuilder(task, task.getState()).build();
                ApiClient apiClient = new ApiClient(service);
                // ResultHandler kinds 1 to 4 react the same way to Loading and Success.
                ResultHandler resultHandler = new ResultHandler(task, 1);

                // Execute the request and handle the response using 'resultHandler'
                apiClient.execute(service.generateAudioAvatar(request, task.avatarId), new CallbackLambda(4, resultHandler));
                break;
            case 1:
                // Handle task kind 1: Similar to task kind 0, but with a different type of request
                DownloadVideoActivity task2 = (DownloadVideoActivity) target;
                GeneratedAvatarAudioFinalUploadImageRequest request2 = new GeneratedAvatarAudioFinalUploadImageRequest(
                        task2.audioId,
                        "happy", false, "AUDIO", task2.imageId, task2.totalCredit, task2.generationType
                );

                // Use an ApiClient to make the request to generate an avatar with an uploaded image
                ApiService service2 = new ApiClientBuilder(task2, task2.getState()).build();
                ApiClient apiClient2 = new ApiClient(service2);
                ResultHandler resultHandler2 = new ResultHandler(task2, 2);

                // Execute the request and handle the response using 'resultHandler2'
                apiClient2.execute(service2.generateAudioAvatarUploadImage(request2, task2.avatarId), new CallbackLambda(5, resultHandler2));

                break;
            case 2:
                // Handle task kind 2: Create and send a request to generate an avatar from text
                DownloadVideoActivity task3 = (DownloadVideoActivity) target;
                GeneratedAvatarRequest request3 = new GeneratedAvatarRequest(
                        task3.description,
                        task3.language,
                        task3.style,
                        false,
                        task3.type,
                        task3.voiceId,
                        task3.voiceType,
                        task3.presenterId,
                        task3.totalCredit,
                        task3.generationType
                );

                // Use an ApiClient to make the request to generate an avatar
                ApiService service3 = new ApiClientBuilder(task3, task3.getState()).build();
                ApiClient apiClient3 = new ApiClient(service3);
                ResultHandler resultHandler3 = new ResultHandler(task3, 3);

                // Execute the request and handle the response using 'resultHandler3'
                apiClient3.execute(service3.generateAvatar(request3, task3.avatarId), new CallbackLambda(3, resultHandler3));

                break;
            case 3:
                // Handle task kind 3: Create and send a request to generate an avatar from text with an uploaded image
                DownloadVideoActivity task4 = (DownloadVideoActivity) target;
                // Unlike kind 2, the type here is fixed to "TEXT" rather than read from the
                // activity.
                GeneratedAvatarImageUploadRequest request4 = new GeneratedAvatarImageUploadRequest(
                        task4.description,
                        task4.imageId,
                        task4.language,
                        task4.style,
                        false,
                        "TEXT",
                        task4.voiceId,
                        task4.voiceType,
                        task4.totalCredit,
                        task4.generationType
                );
                // A new service is built with the current token on every run, so a token that
                // changed between runs is used.
                ApiService service4 = new ApiClientBuilder(task4, task4.getState()).build();
                ApiClient apiClient4 = new ApiClient(service4);
                ResultHandler resultHandler4 = new ResultHandler(task4, 4);
                apiClient4.execute(service4.generateAvatarUploadImage(request4, task4.avatarId), new CallbackLambda(2, resultHandler4));
                break;
            default:
                // Render the thumbnail view to a bitmap, save it as a JPEG and pass on its path
                NewsFragment task5 = (NewsFragment) target;
                View thumbnailFrame = ((StickerTabBinding) task5.getBinding()).thumbnailFrame;
                Bitmap cachedBitmap = null;
                Bitmap bitmap;

                try {
                    // Save the view's caching flags so they can be restored after the snapshot.
                    boolean cache = thumbnailFrame.isDrawingCacheEnabled();
                    boolean willNotCache = thumbnailFrame.willNotCacheDrawing();
                    thumbnailFrame.setDrawingCacheEnabled(true);
                    thumbnailFrame.setWillNotCacheDrawing(false);
                    Bitmap drawingCache = thumbnailFrame.getDrawingCache();
                    // getDrawingCache gives null when the view has no size yet or no cache can be
                    // built, so measure and lay out the view at its natural size and try again.
                    if (drawingCache == null) {
                        thumbnailFrame.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        thumbnailFrame.layout(0, 0, thumbnailFrame.getMeasuredWidth(), thumbnailFrame.getMeasuredHeight());
                        thumbnailFrame.buildDrawingCache();
                        Bitmap rebuiltCache = thumbnailFrame.getDrawingCache();
                        if (rebuiltCache != null) {
                            // Copy the cache before destroyDrawingCache below frees it.
                            bitmap = Bitmap.createBitmap(rebuiltCache);
                        } else {
                            // Last resort: draw directly onto a new bitmap. A zero measured width
                            // or height makes createBitmap throw, which lands in the catch.
                            bitmap = Bitmap.createBitmap(thumbnailFrame.getMeasuredWidth(), thumbnailFrame.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            thumbnailFrame.draw(canvas);
                        }
                    } else {
                        bitmap = Bitmap.createBitmap(drawingCache);
                        // Only this path sets cachedBitmap, so the catch can fall back to it.
                        cachedBitmap = bitmap;
                    }

                    thumbnailFrame.destroyDrawingCache();
                    thumbnailFrame.setWillNotCacheDrawing(willNotCache);
                    thumbnailFrame.setDrawingCacheEnabled(cache);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure, bitmap is the copy of the existing cache if one was made, and
                    // null otherwise.
                    bitmap = cachedBitmap;
                }
                // Without a picture there is no snapshot to pass on.
                if (bitmap == null) {
                    return;
                }

                ContextWrapper cw = new ContextWrapper(task5.requireContext());

                // This is the app's private directory, and getDir creates it if it is absent.
                File directory = cw.getDir("Images", Context.MODE_PRIVATE);

                // A random UUID name keeps each snapshot from overwriting earlier ones.
                File file = new File(directory, UUID.randomUUID() + ".jpg");
                try {
                    OutputStream fos = new FileOutputStream(file);
                    // Use the compress method on the Bitmap object to write image to the OutputStream
                    if (bitmap != null) {
                        // Quality 100 is the highest JPEG setting, and the format matches the .jpg
                        // name.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A snapshot that could not be written is not passed on.
                    return;
                }
                Bundle params = new Bundle();
                params.putBoolean("BackgroundWithAvtar", true);
                params.putString("image", file.getAbsolutePath());
                EventBus.send(params);
        }
    }
}
