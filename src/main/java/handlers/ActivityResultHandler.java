package handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.TokenResponse;

import java.io.File;

import app.avatar.ImageUploadCallback;
import callbacks.SharedCallback;
import app.avatar.NewsPresenterFragment;
import results.Success;

/**
 * Kind 6: the photo NewsPresenterFragment's picker hands back. It is copied into the app's cache
 * and goes with the user's token to the image check (ImageUploadCallback kind 0), as the Home
 * tab's own photo does. A cancelled pick, or one with no picture, does nothing.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        NewsPresenterFragment fragment = (NewsPresenterFragment) target;
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        File file = SharedCallback.copyToCache(fragment.requireContext(), uri, "background_");
        if (file == null) {
            return;
        }
        String token = fragment.getState().iSharedPrefs.getString("authToken", "");
        new ImageUploadCallback(fragment, file, 0).invoke(new Success<>(new TokenResponse(token)));
    }
}
