/*
 * Drives the app's ApiClient the way the screens use it, against a BackendServer on a local port.
 * Each call is started with a callback. The results helper collects what that callback receives by
 * pumping the Robolectric main looper until two values arrive or twenty seconds pass. The success
 * helper then checks that the second value is a Success and returns its data, so each test reads
 * as a chain of typed steps. Clients come from a guest login made through BackendApiTest's
 * helpers, which read the static ServerSettings.baseUrl that this class sets before any test runs.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AudioUploadResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AvatarsVideoResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarAudioImageUploadRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.GeneratedAvatarResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.ImageUploadResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageRequest;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LanguageResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserByIdResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.VoiceTypeResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.generateFinalVideoRequest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.ResponseCallback;
import feedback.FeedbackRequest;
import network.callbacks.ApiClient;
import network.callbacks.CallbackLambda;
import results.ApiResult;
import results.Failure;
import results.Loading;
import results.Success;
import service.ApiService;
import settings.ServerSettings;
import storage.TinyDb;

/**
 * The jobs' calls as the screens make them: ApiClient with the screens' client, results through
 * ResponseCallback and CallbackLambda, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * One server serves every test in the class and is stopped only after the last one, so users,
     * credits and saved jobs persist between tests. For this reason each test signs in under its
     * own device id.
     */
    static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started with port 0, and the address it actually got is read back from
        // url(). Writing that address to ServerSettings.baseUrl before any test runs makes every
        // client built afterwards talk to this server.
        server = BackendServer.start(0);
        ServerSettings.baseUrl = server.url();
    }

    @AfterClass
    public static void stopServer() {
        // JUnit runs this even when tests fail, so the server does not outlive this class.
        server.stop();
    }

    /** A signed-in guest's screen client; user id in userId[0]. */
    static ApiClient client(String device, String[] userId) throws Exception {
        // The guest login runs synchronously. The token comes from the x-auth-token response
        // header rather than the body, and is passed to screenApi so the client carries it the way
        // the screens' client does.
        retrofit2.Response<com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel> login =
                BackendApiTest.guest(device);
        // The one-element array works as an out parameter, so the caller gets the user id along
        // with the client.
        userId[0] = login.body().getId();
        return new ApiClient(BackendApiTest.screenApi(login.headers().get("x-auth-token")));
    }

    /**
     * Lets a test hand over a lambda that starts one call with whatever callback the results
     * helper supplies. The callback uses Kotlin's Function1 type, so Java lambdas for it must
     * return Unit.INSTANCE.
     */
    interface Start {
        void with(Function1<Object, Unit> callback);
    }

    /** What the callback receives: Loading, then the final result (answers come on the main looper). */
    static List<Object> results(Start start) throws Exception {
        // A copy-on-write list can be read safely by this loop while the callback adds to it from
        // whichever thread delivers the answer.
        List<Object> seen = new CopyOnWriteArrayList<>();
        start.with(result -> {
            seen.add(result);
            return Unit.INSTANCE;
        });
        // Waits at most 20 seconds. Idling the main looper runs any answers posted to it, and the
        // short sleep gives the network thread time to finish before the next check. If time runs
        // out with fewer than two results, the assertions below fail instead of the test hanging.
        long end = System.currentTimeMillis() + 20000;
        while (seen.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(seen.get(0) instanceof Loading);
        // Requires exactly two values: Loading first, then one final result. Any extra value
        // already received by this point also fails the test.
        assertEquals(2, seen.size());
        return seen;
    }

    @SuppressWarnings("unchecked")
    static <T> T success(Start start) throws Exception {
        // Index 1 is the final result that follows Loading. The assertion message is the result's
        // own message, so a Failure reports why it failed.
        ApiResult result = (ApiResult) results(start).get(1);
        assertTrue(String.valueOf(result.message), result instanceof Success);
        // The cast is unchecked, and the caller's assignment decides T. A response of the wrong
        // type therefore shows up as a ClassCastException in the test, not here.
        return (T) result.data;
    }

    @Test
    public void scriptJobThroughApiClient() throws Exception {
        String[] userId = new String[1];
        ApiClient client = client("client-script", userId);
        ApiService api = client.api;

        // Each step feeds the next: the first language chooses the voice list, and the first voice
        // and first presenter fill the avatar request.
        LanguageResponse languages = success(cb -> client.execute(api.getLanguages(), new CallbackLambda(9, cb)));
        VoiceTypeResponse voices = success(cb -> client.execute(api.getVoices(new LanguageRequest(languages.get(0))), new CallbackLambda(14, cb)));
        PresenterResponse presenters = success(cb -> client.fetchPresenters(cb));
        // The 2 is what this job costs. Since only the creation call is charged, the check at the
        // end sees 8, which is the guest's starting credits minus 2.
        GeneratedAvatarRequest request = new GeneratedAvatarRequest("Hello", languages.get(0), "happy", false, "TEXT",
                voices.get(0).getVoiceId(), voices.get(0).getProvider(), presenters.get(0).get_id(), 2, "VIDEO");
        GeneratedAvatarResponse created = success(cb -> client.execute(api.generateAvatar(request), new CallbackLambda(0, cb)));

        // Both polls send the same request with the new job id. The first must report started and
        // the second done, so the test depends on the server answering the two polls in that
        // order.
        generateFinalVideoRequest status = success(cb -> client.execute(api.generateAvatar(request, created.getId()), new CallbackLambda(3, cb)));
        assertEquals("started", status.getStatus());
        status = success(cb -> client.execute(api.generateAvatar(request, created.getId()), new CallbackLambda(3, cb)));
        assertEquals("done", status.getStatus());
        AvatarsVideoResponse video = success(cb -> client.execute(api.getVideo(created.getId()), new CallbackLambda(10, cb)));
        // The video endpoint returns a path relative to the media root, while the status carries
        // an absolute URL. Prefixing the path with ServerSettings.media() must reproduce that URL
        // exactly.
        assertEquals(status.getResult_url(), ServerSettings.media() + video.getUrl());

        UserAvatarsList saved = success(cb -> client.execute(api.getUserAvatars(), new CallbackLambda(7, cb)));
        // The first saved entry must be this job, matched by its talk id.
        assertEquals(created.getId(), saved.get(0).getTalkId());
        UserByIdResponse user = success(cb -> client.getUser(userId[0], cb));
        assertEquals(Integer.valueOf(8), user.getMagicalHat());
    }

    @Test
    public void audioJobThroughApiClient() throws Exception {
        ApiClient client = client("client-audio", new String[1]);
        ApiService api = client.api;
        // A few bytes starting with an ID3 header are enough for the upload. The .mp3 suffix sets
        // the file name sent in the form.
        File audio = File.createTempFile("voice", ".mp3");
        Files.write(audio.toPath(), "ID3 audio".getBytes());
        // The path is relative to the working directory, so the test must run from the directory
        // that holds stubs/.
        File photo = new File("stubs/backend/media/presenters/p-news-2.png");

        // The two uploads take different ApiClient routes, execute with a CallbackLambda and the
        // dedicated uploadImage method. Their returned ids are then combined in one audio request.
        AudioUploadResponse uploaded = success(cb -> client.execute(api.uploadAudio(BackendApiTest.form("file", audio, "audio/*")), new CallbackLambda(16, cb)));
        ImageUploadResponse image = success(cb -> client.uploadImage(BackendApiTest.form("file", photo, "image/*"), cb));
        GeneratedAvatarAudioImageUploadRequest request = new GeneratedAvatarAudioImageUploadRequest(
                uploaded.get_id(), "happy", false, "AUDIO", image.get_id(), 1, "VIDEO");
        GeneratedAvatarResponse created = success(cb -> client.execute(api.generateImageAvatar(request), new CallbackLambda(6, cb)));
        assertTrue(created.getId() != null);
    }

    @Test
    public void refusalsReachTheCallbackWithTheServersMessage() throws Exception {
        ApiClient client = client("client-short", new String[1]);
        ApiService api = client.api;
        // A cost of 1000 is more than a new guest holds, so the server refuses this job.
        GeneratedAvatarRequest tooDear = new GeneratedAvatarRequest("Hi", "English", "happy", false, "TEXT",
                "en-US-ava", "standard", "p-ai-1", 1000, "VIDEO");

        // The error body is logged, then its message handed on.
        Failure refused = (Failure) results(cb -> client.execute(api.generateAvatar(tooDear), new CallbackLambda(0, cb))).get(1);
        // Only the start of the message is checked, since the server's text may continue past this
        // prefix.
        assertTrue(refused.message.startsWith("Not enough magical hats"));
        // An unknown user id gives HTTP 404. The client reports this with its own text carrying
        // the status code, not with a server message.
        Failure missing = (Failure) results(cb -> client.getUser("no-such-user", cb)).get(1);
        assertEquals("Network error : 404", missing.message);
    }

    @Test
    public void feedbackMarksTheFeedbackGiven() throws Exception {
        ApiClient client = client("client-feedback", new String[1]);
        Context context = RuntimeEnvironment.getApplication();
        TinyDb tinyDb = new TinyDb(context);
        FeedbackRequest request = new FeedbackRequest(10);
        // The TinyDb is handed over through the request's value field, so the callback records the
        // flag in the same store that the test reads.
        request.value = tinyDb;
        client.api.sendFeedback("{\"comment\":\"Clear\"}").enqueue(new ResponseCallback(4, context, request));
        // enqueue answers asynchronously, so the stored flag is polled until it turns true rather
        // than read once.
        shared.ScreenHost.await(() -> tinyDb.getBoolean("feddbackgiven"));
    }
}
