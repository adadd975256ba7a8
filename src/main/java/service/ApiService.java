package service;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AppStoreModel;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AudioUploadResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AvatarsVideoResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.FeedbackData;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioFinalRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioFinalUploadImageRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioImageUploadRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarImageUploadRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.ImageUploadResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.MagicalHatRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.ModelMsg;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserByIdResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.VoiceTypeResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.generateFinalVideoRequest;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's API, one method per call the app makes. Paths are relative to the base URL
 * (settings.ServerSettings). Calls that need a user carry the token in the "authorization"
 * header, added by app.callbacks.AuthInterceptor; login and guest registration answer with a new
 * token in the "x-auth-token" response header. Bodies given as String are JSON text.
 */
public interface ApiService {

    /** Guest login: {deviceId, pushToken}. */
    @POST("users/guest")
    Call<LoginUserModel> registerDevice(@Body String body);

    /** Google login: {email, firebaseUserId, firstName, lastName, pushToken}; google-id-token header. */
    @POST("users/login")
    Call<LoginUserModel> login(@Body String body);

    @POST("users/logout")
    Call<ModelMsg> logout();

    /** {appVersion, deviceName, deviceVersion, location, option1..option5, comment}. */
    @POST("feedback")
    Call<FeedbackData> sendFeedback(@Body String body);

    /** The app store list. */
    @GET("apps")
    Call<ArrayList<AppStoreModel>> getAppList();

    /** A user by id, with the credit balance (magicalHat). */
    @GET("users/{id}")
    Call<UserByIdResponse> getUser(@Path("id") String id);

    /** The presenters, AI (aiPresenter true) and news presenters. */
    @GET("presenters")
    Call<PresenterResponse> getPresenters();

    /** The script languages. */
    @GET("languages")
    Call<LanguageResponse> getLanguages();

    /** The voices of one language. */
    @POST("voices")
    Call<VoiceTypeResponse> getVoices(@Body LanguageRequest request);

    /** Multipart: file (audio), title, description. */
    @POST("uploads/audio")
    Call<AudioUploadResponse> uploadAudio(@Body MultipartBody body);

    /** Multipart: file (image), title, description. */
    @POST("uploads/image")
    Call<ImageUploadResponse> uploadImage(@Body MultipartBody body);

    // The four kinds of video job. Creating one charges its magicalHat from the balance.

    @POST("videos/text-presenter")
    Call<GeneratedAvatarResponse> generateAvatar(@Body GeneratedAvatarRequest request);

    @POST("videos/text-image")
    Call<GeneratedAvatarResponse> generateAvatarFromImage(@Body GeneratedAvatarImageUploadRequest request);

    @POST("videos/audio-presenter")
    Call<GeneratedAvatarResponse> generateAudioAvatar(@Body GeneratedAvatarAudioRequest request);

    @POST("videos/audio-image")
    Call<GeneratedAvatarResponse> generateImageAvatar(@Body GeneratedAvatarAudioImageUploadRequest request);

    // Their polls: the job's status ("done" with result_url when the video is ready); no charge.

    @POST("videos/text-presenter/{id}")
    Call<generateFinalVideoRequest> generateAvatar(@Body GeneratedAvatarRequest request, @Path("id") String avatarId);

    @POST("videos/text-image/{id}")
    Call<generateFinalVideoRequest> generateAvatarUploadImage(@Body GeneratedAvatarImageUploadRequest request, @Path("id") String avatarId);

    @POST("videos/audio-presenter/{id}")
    Call<generateFinalVideoRequest> generateAudioAvatar(@Body GeneratedAvatarAudioFinalRequest request, @Path("id") String avatarId);

    @POST("videos/audio-image/{id}")
    Call<generateFinalVideoRequest> generateAudioAvatarUploadImage(@Body GeneratedAvatarAudioFinalUploadImageRequest request, @Path("id") String avatarId);

    /** A finished video's path, relative to the media host. */
    @GET("videos/{id}")
    Call<AvatarsVideoResponse> getVideo(@Path("id") String avatarId);

    /** The same by the talk id of a saved video. */
    @GET("talks/{id}")
    Call<AvatarsVideoResponse> getTalk(@Path("id") String talkId);

    /** The user's videos. */
    @GET("videos")
    Call<UserAvatarsList> getUserAvatars();

    /** Adds bought credits: {data, magicalHat, purchase, receiptId, userId, deviceId}. */
    @POST("purchases")
    Call<UserByIdResponse> addMagicalHat(@Body MagicalHatRequest request);
}
