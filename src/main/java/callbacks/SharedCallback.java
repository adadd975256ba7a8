package callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.TokenResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.avatar.PhotoUploadCallback;
import app.avatar.ChoosePresenterFragment;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import results.Success;

/**
 * Kind 8: the picture ChoosePresenterFragment's picker hands back. It is copied into the app's cache
 * and goes with the user's token to the image check (PhotoUploadCallback kind 0). A cancelled
 * pick, or one with no picture, does nothing.
 */
public final class SharedCallback implements ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public SharedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ChoosePresenterFragment fragment = (ChoosePresenterFragment) target;
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        File file = copyToCache(fragment.requireContext(), uri, "presenter_");
        if (file == null) {
            return;
        }
        String token = fragment.getState().iSharedPrefs.getString("authToken", "");
        new PhotoUploadCallback(fragment, file, 0).invoke(new Success<>(new TokenResponse(token)));
    }

    /** A picked picture copied into the app's cache; null when it can't be read. */
    public static File copyToCache(Context context, Uri uri, String prefix) {
        File file = new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            Log.d("SharedCallback", "picked image unreadable", e);
            return null;
        }
    }

    /**
     * Kind 9: the titles of ProfileFragment's tabs (target is its TabLayout): page 0 the videos,
     * page 1 the news videos.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.profile_tab_videos : R.string.profile_tab_news);
    }
}
