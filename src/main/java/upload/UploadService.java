package upload;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.CelebrityDetectedResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The image check before a photo is used: multipart part "image". 201 means the photo may be
 * used, 451 that it shows a well-known person; other answers carry a "description".
 */
public interface UploadService {

    @POST("image-check")
    Call<CelebrityDetectedResponse> uploadImage(@Body MultipartBody body, @Header("Authorization") String authorization);
}
