/*
 * Calls the app's API interfaces directly and synchronously with Retrofit's execute(), through
 * each of the app's ways of building a client, against a BackendServer on a local port. The static
 * helpers guest, api, screenApi and form are reused by ApiClientTest. guest logs a device in
 * without a token and returns the whole response, so callers can read the x-auth-token header. The
 * other helpers wrap that token in a client or build a multipart upload. Tests follow whole jobs
 * (script to video, audio with an uploaded photo, login and logout) plus the feedback, app list
 * and image check endpoints, reading sample files under stubs/ from the working directory.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AvatarsVideoResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioFinalUploadImageRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioImageUploadRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.MagicalHatRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.VoiceTypeResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.generateFinalVideoRequest;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;
import api.NetworkConfig;
import client.ApiClientBuilder;
import com.google.gson.Gson;
import config.ApiConfig;
import org.robolectric.RuntimeEnvironment;
import network.RetrofitClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import service.ApiService;
import settings.ServerSettings;
import upload.RetrofitProvider;
import upload.UploadService;

/** The app's API calls, through its own clients, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    /**
     * Shared by all tests in this class; whatever it stores lasts until stopServer runs.
     */
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        // Must be set before any helper builds a client, because guest and the client builders
        // read this static.
        ServerSettings.baseUrl = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A guest login as the login screen makes it (no token); returns the x-auth-token. */
    static retrofit2.Response<LoginUserModel> guest(String deviceId) throws Exception {
        // Built by hand from the app's NetworkConfig gson and HTTP client, with no token attached.
        // The scalars converter is registered first, so a String body such as the JSON below is
        // sent as written, while replies are decoded by Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerSettings.baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(NetworkConfig.gson))
                .client(NetworkConfig.httpClientBuilder.build()).build();
        // execute() blocks until the reply arrives. The raw Response is returned so the caller can
        // read both the body and the x-auth-token header.
        return retrofit.create(ApiService.class)
                .registerDevice("{\"deviceId\":\"" + deviceId + "\",\"pushToken\":\"push-1\"}").execute();
    }

    static ApiService api(String token) {
        // The client variant that takes the token directly, rather than through saved app state as
        // screenApi does.
        return RetrofitClient.getClient(token).create(ApiService.class);
    }

    /** The screens' client: the token as the login callbacks store it in the app state. */
    static ApiService screenApi(String token) {
        Context context = RuntimeEnvironment.getApplication();
        ApiConfig state = new ApiConfig(context, new Gson());
        // The token is saved under authToken in an ApiConfig over the application context.
        // ApiClientBuilder then builds the ApiService from that state.
        state.saveString("authToken", token);
        return new ApiClientBuilder(context, state).build();
    }

    static MultipartBody form(String field, File file, String type) {
        // Builds a multipart form with the file under the given field name, plus fixed title and
        // description parts. The API uploads use the field name file, and the image check uses
        // image.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(field, file.getName(), RequestBody.create(file, MediaType.get(type)))
                .addFormDataPart("title", "title").addFormDataPart("description", "description").build();
    }

    static File file(String name, byte[] data) throws Exception {
        // The name argument becomes the temp file's suffix, so passing .png or .mp3 sets the
        // extension of the uploaded file name.
        File f = File.createTempFile("upload", name);
        Files.write(f.toPath(), data);
        return f;
    }

    @Test
    public void scriptToVideoWithPresenter() throws Exception {
        retrofit2.Response<LoginUserModel> login = guest("device-script");
        String token = login.headers().get("x-auth-token");
        assertNotNull(token);
        LoginUserModel user = login.body();
        // The starting credits are kept so the charge can be checked at the end.
        int start = user.getMagicalHat();
        ApiService api = screenApi(token);

        String language = api.getLanguages().execute().body().get(0);
        VoiceTypeResponse voices = api.getVoices(new LanguageRequest(language)).execute().body();
        VoiceTypeResponse.VoiceTypeResponseItem voice = voices.get(0);
        PresenterResponse presenters = api.getPresenters().execute().body();
        PresenterResponse.PresenterResponseItem presenter = presenters.get(0);
        // The first presenter must be an AI presenter, because the request below uses it.
        assertTrue(presenter.getAiPresenter());

        GeneratedAvatarRequest request = new GeneratedAvatarRequest("Hello there", language, "happy", false,
                "TEXT", voice.getVoiceId(), voice.getProvider(), presenter.get_id(), 3, "VIDEO");
        GeneratedAvatarResponse created = api.generateAvatar(request).execute().body();
        String id = created.getId();

        // The first poll reports started and has no result URL yet; the second reports done.
        generateFinalVideoRequest status = api.generateAvatar(request, id).execute().body();
        assertEquals("started", status.getStatus());
        assertNull(status.getResult_url());
        status = api.generateAvatar(request, id).execute().body();
        assertEquals("done", status.getStatus());

        // The result is an absolute URL of a playable MP4 the server serves.
        try (Response video = new OkHttpClient().newCall(new Request.Builder().url(status.getResult_url()).build()).execute()) {
            assertEquals("video/mp4", video.header("Content-Type"));
            // An MP4 file keeps its four-byte box type ftyp at bytes 4 to 7, just after the
            // four-byte box size. Reading those bytes confirms the payload is really MP4.
            assertEquals("ftyp", new String(video.body().bytes(), 4, 4));
        }
        AvatarsVideoResponse video = api.getVideo(id).execute().body();
        assertEquals(status.getResult_url(), ServerSettings.media() + video.getUrl());
        // getVideo and getTalk must return the same relative URL for the job.
        assertEquals(video.getUrl(), api.getTalk(id).execute().body().getUrl());

        UserAvatarsList list = api.getUserAvatars().execute().body();
        // A fresh guest has exactly one saved job, the one just made.
        assertEquals(1, list.size());
        assertEquals("VIDEO", list.get(0).getGenerationType());
        // The saved entry embeds the presenter, and its image URL must match the one the presenter
        // list gave.
        assertEquals(presenter.getImageURL(), list.get(0).getPresenterId().getImageURL());

        // Charged once: at creation, not by the polls.
        assertEquals(Integer.valueOf(start - 3), api.getUser(user.getId()).execute().body().getMagicalHat());
    }

    @Test
    public void audioToVideoWithOwnPhoto() throws Exception {
        String token = guest("device-audio").headers().get("x-auth-token");
        // This test uses RetrofitClient instead of the screens' builder, so both ways of building
        // a client are exercised against the same server.
        ApiService api = api(token);
        String audioId = api.uploadAudio(form("file", file(".mp3", "ID3 audio".getBytes()), "audio/*")).execute().body().get_id();
        // The original PNG bytes are kept so they can be compared with what the server later
        // serves back.
        byte[] png = Files.readAllBytes(new File("stubs/backend/media/presenters/p-news-1.png").toPath());
        String imageId = api.uploadImage(form("file", file(".png", png), "image/*")).execute().body().get_id();

        GeneratedAvatarAudioImageUploadRequest request = new GeneratedAvatarAudioImageUploadRequest(audioId, "happy", false, "AUDIO", imageId, 2, "NEWS");
        String id = api.generateImageAvatar(request).execute().body().getId();
        // This request carries the same fields as the creation request. It is sent with the job id
        // to poll the job.
        GeneratedAvatarAudioFinalUploadImageRequest poll = new GeneratedAvatarAudioFinalUploadImageRequest(audioId, "happy", false, "AUDIO", imageId, 2, "NEWS");
        // The first poll's answer is ignored; only the second must report done.
        api.generateAudioAvatarUploadImage(poll, id).execute();
        generateFinalVideoRequest done = api.generateAudioAvatarUploadImage(poll, id).execute().body();
        assertEquals("done", done.getStatus());

        // The uploaded photo is served back as the video's source.
        try (Response source = new OkHttpClient().newCall(new Request.Builder().url(done.getSource_url()).build()).execute()) {
            // The source URL must serve exactly the uploaded bytes.
            assertTrue(java.util.Arrays.equals(png, source.body().bytes()));
        }
        UserAvatarsList.UserAvatarsListItem item = api.getUserAvatars().execute().body().get(0);
        assertEquals("NEWS", item.getGenerationType());
        // The saved entry keeps the generation type that was sent and is marked as an audio job.
        assertTrue(item.isAudio());
    }

    @Test
    public void googleLoginKeepsOneUserAndLogoutEndsTheToken() throws Exception {
        // The login client has only an AuthInterceptor given a fixed id token, plus default Gson
        // for replies.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new app.callbacks.AuthInterceptor("id-token", 0)).build();
        ApiService login = new Retrofit.Builder().baseUrl(ServerSettings.baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(client).build().create(ApiService.class);
        String body = "{\"email\":\"a@b.c\",\"firebaseUserId\":\"fb-1\",\"firstName\":\"A\",\"lastName\":\"B\"}";
        retrofit2.Response<LoginUserModel> first = login.login(body).execute();
        retrofit2.Response<LoginUserModel> second = login.login(body).execute();
        // Logging in twice with the same account must return the same user id rather than create a
        // second user.
        assertEquals(first.body().getId(), second.body().getId());
        assertTrue(first.body().isGoogleLogin());

        String token = second.headers().get("x-auth-token");
        assertTrue(api(token).logout().execute().isSuccessful());
        // After logout the same token is refused with 401. This shows the server ended the token,
        // not just the client.
        assertEquals(401, api(token).getUser(second.body().getId()).execute().code());
    }

    @Test
    public void feedbackAppListAndImageCheck() throws Exception {
        String token = guest("device-misc").headers().get("x-auth-token");
        ApiService api = RetrofitClient.getClient(token).create(ApiService.class);
        // option1 is sent empty. The stored feedback is then read straight from the server's
        // backend to check that the comment arrived.
        assertTrue(api.sendFeedback("{\"comment\":\"Nice\",\"option1\":\"\"}").execute().isSuccessful());
        assertEquals("Nice", server.backend.storedFeedback().get(0).get("comment").getAsString());
        // The first app in the list must carry a non-empty screenshot.
        assertFalse(api.getAppList().execute().body().get(0).getScreenshot().isEmpty());

        // The image check uses its own Retrofit and service, and the token goes in a Basic
        // authorization header passed with each call.
        UploadService check = RetrofitProvider.getRetrofit().create(UploadService.class);
        byte[] plain = Files.readAllBytes(new File("stubs/backend/media/apps/app1-logo.png").toPath());
        byte[] flagged = Files.readAllBytes(new File("stubs/backend/data/flagged-sample.png").toPath());
        assertEquals(201, check.uploadImage(form("image", file(".png", plain), "image/*"), "Basic " + token).execute().code());
        // The same endpoint gets two pictures: the plain logo is accepted with 201, and the
        // flagged sample is refused with 451, the HTTP status for content unavailable for legal
        // reasons.
        assertEquals(451, check.uploadImage(form("image", file(".png", flagged), "image/*"), "Basic " + token).execute().code());
    }
}
