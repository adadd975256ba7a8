/*
 * Turns each ApiResult from the two steps of the own-photo upload into UI changes. Loading shows
 * the fragment's progress; any other result hides it. Only a Success goes on, and kind picks the
 * branch. Kind 0 sends the photo as a multipart form with a Basic authorization header and hands
 * the same fragment and file to ResponseCallback. Any other kind reads the uploaded image and
 * posts it on the event bus as the chosen picture.
 */
package app.avatar;

import android.os.Bundle;

import app.callbacks.ResponseCallback;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.ImageUploadResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.TokenResponse;

import java.io.File;

import events.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import results.ApiResult;
import results.Loading;
import results.Success;
import retrofit2.Retrofit;
import settings.ServerSettings;
import upload.RetrofitProvider;
import upload.UploadService;

/**
 * ChoosePresenterFragment's own photo. Kind 0 takes the token and sends the photo to the image check
 * (ResponseCallback kind 2 goes on with the upload on 201). Kind 1 takes the upload's result and
 * selects the uploaded photo the way a presenter is selected: imageClickNew (its URL), imageId and
 * presenter=false on the event bus.
 */
public final class PhotoUploadCallback extends Lambda implements Function1 {
    public final ChoosePresenterFragment fragment;
    public final File file;
    /**
     * Only 0 picks the upload branch; every other value takes the default branch.
     */
    public final int kind;

    public PhotoUploadCallback(ChoosePresenterFragment fragment, File file, int kind) {
        // Arity one, matching Function1.
        super(1);
        this.fragment = fragment;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        ApiResult result = (ApiResult) o;
        // Returns early so the hide below does not run while the request is still pending.
        if (result instanceof Loading) {
            fragment.setProgressVisible(true);
            return Unit.INSTANCE;
        }
        // Runs before the Success check, so an error result also clears the spinner and then does
        // nothing else.
        fragment.setProgressVisible(false);
        if (!(result instanceof Success)) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0: {
                TokenResponse tokenResponse = (TokenResponse) result.data;
                // A null response or a null token falls back to an empty string instead of
                // throwing, and the upload is still sent.
                String token = tokenResponse == null || tokenResponse.getToken() == null ? "" : tokenResponse.getToken();
                // Shown again for the upload enqueued below, which finishes after this callback
                // has returned.
                fragment.setProgressVisible(true);
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Only the part's file name changes: /cache/img-1.jpg is sent as /cache/img_1.jpg,
                // and the bytes still come from the original file.
                String name = file.getAbsolutePath().replace("-", "_");
                builder.addFormDataPart("image", name, RequestBody.create(file, MediaType.get("image/*")));
                Retrofit retrofit = RetrofitProvider.getRetrofit();
                UploadService service = retrofit.create(UploadService.class);
                // enqueue is asynchronous, so the upload's result reaches ResponseCallback later,
                // off this call.
                service.uploadImage(builder.build(), "Basic ".concat(token)).enqueue(new ResponseCallback(2, fragment, file));
                return Unit.INSTANCE;
            }
            default: {
                ImageUploadResponse uploaded = (ImageUploadResponse) result.data;
                Bundle bundle = new Bundle();
                // The full URL is the media base with the returned image path appended.
                bundle.putString("imageClickNew", ServerSettings.media() + (uploaded != null ? uploaded.getImageURL() : null));
                bundle.putString("imageId", uploaded != null ? uploaded.get_id() : null);
                bundle.putBoolean("presenter", false);
                EventBus.send(bundle);
                return Unit.INSTANCE;
            }
        }
    }
}
