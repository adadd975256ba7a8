package app.avatar;

import android.os.Handler;
import android.os.Looper;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AudioUploadResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import results.ApiResult;
import results.Loading;
import results.Success;

/**
 * Results of AudioFragment's calls. Kinds 0 (presenter) and 1 (photo) take the created video job
 * and open the result screen through ResultRunnable of the same kind; kind 2 takes the uploaded
 * audio and keeps its id.
 */
public final class AudioUploadCallback extends Lambda implements Function1 {
    public final AudioFragment fragment;
    public final int kind;

    public AudioUploadCallback(AudioFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        ApiResult result = (ApiResult) o;
        if (result instanceof Loading) {
            fragment.setProgressVisible(true);
        } else if (!(result instanceof Success)) {
            fragment.setProgressVisible(false);
        } else if (kind == 2) {
            fragment.setProgressVisible(false);
            AudioUploadResponse uploaded = (AudioUploadResponse) result.data;
            fragment.audioId = uploaded != null && uploaded.get_id() != null ? uploaded.get_id() : "";
        } else {
            // As on the News tab, the progress stays until ResultRunnable opens the result screen
            // a second later.
            new Handler(Looper.getMainLooper()).postDelayed(new ResultRunnable(fragment, result, kind), 1000L);
        }
        return Unit.INSTANCE;
    }
}
