/*
 * Receives ApiResult updates for the two steps of uploading a photo from NewsPresenterFragment,
 * with kind selecting the step. invoke passes every result to onUploadResult and returns Unit. In
 * both steps, Loading shows the fragment's progress and any other non-success result hides it.
 * Kind 0 expects a token on success and starts a multipart upload of the file through
 * UploadService, handing the response to a kind-1 ResponseCallback. Kind 1 expects the upload
 * response and posts the file path and returned id to EventBus.
 */
package app.avatar;

import android.os.Bundle;

import app.callbacks.ResponseCallback;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.ImageUploadResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.TokenResponse;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import results.ApiResult;
import results.Loading;
import results.Success;
import upload.RetrofitProvider;
import upload.UploadService;

public final class ImageUploadCallback extends Lambda implements Function1 {
    /**
     * 0 for the token step, any other value for the upload-result step.
     */
    public final int kind;
    public final NewsPresenterFragment fragment;
    public final File file;

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        // The cast to ApiResult throws ClassCastException for any other argument type.
        switch (kind) {
            case 0:
                onUploadResult((ApiResult) o);
                return unit;
            default:
                onUploadResult((ApiResult) o);
                return unit;
        }
    }

    public final void onUploadResult(ApiResult apiResult) {
        int kind = this.kind;
        File file = this.file;
        String str = null;
        Call call = null;
        NewsPresenterFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(apiResult, "it");
                if (apiResult instanceof Loading) {
                    int i = NewsPresenterFragment.REQUEST_CODE;
                    fragment.setProgressVisible(true);
                } else if (apiResult instanceof Success) {
                    int i2 = NewsPresenterFragment.REQUEST_CODE;
                    fragment.setProgressVisible(false);
                    TokenResponse tokenResponse = (TokenResponse) apiResult.data;
                    String token;
                    // A missing response or token becomes an empty token instead of stopping the
                    // upload.
                    if (tokenResponse == null || (token = tokenResponse.getToken()) == null) {
                        token = "";
                    }
                    // Progress is hidden for the finished token request and shown again for the
                    // upload that starts now.
                    fragment.setProgressVisible(true);
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    // Only the filename sent in the form has hyphens turned into underscores; the
                    // body is read from the file itself.
                    String name = absolutePath.replace("-", "_");
                    MediaType mediaType = MediaType.get("image/*");
                    builder.addFormDataPart("image", name, RequestBody.create(file, mediaType));
                    Retrofit retrofit = RetrofitProvider.getRetrofit();
                    // With no Retrofit instance, no service or call exists and nothing is
                    // enqueued.
                    UploadService service = retrofit != null ? retrofit.create(UploadService.class) : null;
                    if (service != null) {
                        call = service.uploadImage(builder.build(), "Basic ".concat(token));
                    }
                    if (call != null) {
                        call.enqueue(new ResponseCallback(1, fragment, file));
                    }
                } else {
                    // A failed token request ends the progress too.
                    fragment.setProgressVisible(false);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(apiResult, "it");
                if (apiResult instanceof Loading) {
                    int i3 = NewsPresenterFragment.REQUEST_CODE;
                    fragment.setProgressVisible(true);
                } else if (apiResult instanceof Success) {
                    int i4 = NewsPresenterFragment.REQUEST_CODE;
                    fragment.setProgressVisible(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("imageClick", file.getAbsolutePath());
                    // Receivers get the local path under "imageClick" and the server id under
                    // "imageId", which is null when the response body is missing. presenter=false
                    // sets this apart from a listed presenter sent by PresenterItemAction.
                    ImageUploadResponse imageUploadResponse = (ImageUploadResponse) apiResult.data;
                    if (imageUploadResponse != null) {
                        str = imageUploadResponse.get_id();
                    }
                    bundle.putString("imageId", str);
                    bundle.putBoolean("presenter", false);
                    events.EventBus.send(bundle);
                } else {
                    int i5 = NewsPresenterFragment.REQUEST_CODE;
                    fragment.setProgressVisible(false);
                }
                return;
        }
    }

    public ImageUploadCallback(NewsPresenterFragment fragment, File file, int kind) {
        // 1 is the argument count for Function1.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.file = file;
    }
}
