package profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.avatar.ProfileFragment;
import backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import settings.ServerSettings;
import storage.TinyDb;

/**
 * The way to the Profile tab as a user takes it (launcher, Google sign-in, main screen, Profile in
 * the bottom bar), against the replacement server.
 */
final class ProfileHost {
    final Application app = RuntimeEnvironment.getApplication();
    final BackendServer server;
    final List<ActivityController<?>> opened = new ArrayList<>();
    MainActivity main;

    ProfileHost() throws Exception {
        server = BackendServer.start(0);
        ServerSettings.baseUrl = server.url();
    }

    void close() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds: the server answers on its own threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The next screen started of this class, waiting for it. */
    Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** From the launcher through Google sign-in to the main screen, as Pat Profile. */
    void signIn() throws Exception {
        open(AppStartActivity.class, new Intent(app, AppStartActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class)).get();
        login.binding.c.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("p-1", googleIdToken("p-1", "pat@example.com"),
                "pat@example.com", "Pat Profile", "Pat", "Profile", null, 0L, "p-1", new HashSet<>());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        main = open(MainActivity.class, started(MainActivity.class)).get();
        idle();
    }

    /** Taps Profile in the bottom bar. */
    ProfileFragment openProfile() {
        main.findViewById(R.id.bottomProfile).performClick();
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        assertTrue(shown instanceof ProfileFragment);
        layOut(main.getWindow().getDecorView());
        return (ProfileFragment) shown;
    }

    /** Lays a view tree out on a phone-sized screen, so lists bind their rows. */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        idle();
    }

    String token() {
        return new TinyDb(app).getString("auth_token");
    }

    /** The signed-in user as the server knows them. */
    JsonObject user() {
        JsonObject stored = JsonParser.parseString(new TinyDb(app).getString("loginResponse")).getAsJsonObject();
        return server.backend.userById(token(), stored.get("_id").getAsString());
    }

    int credits() {
        return user().get("magicalHat").getAsInt();
    }

    /** A finished video of this generation type (VIDEO or NEWS) in the user's list; its id. */
    String video(String generationType, String description) throws Exception {
        JsonArray presenters = server.backend.presenters();
        JsonObject body = new JsonObject();
        body.addProperty("description", description);
        body.addProperty("presenterId", presenters.get(0).getAsJsonObject().get("_id").getAsString());
        body.addProperty("magicalHat", 0);
        body.addProperty("generationType", generationType);
        String id = server.backend.createJob(token(), "text-presenter", body).get("id").getAsString();
        server.backend.poll(token(), "text-presenter", id, server.url());
        server.backend.poll(token(), "text-presenter", id, server.url());
        return id;
    }

    /** A Google ID token: a JWT naming the user ("sub") and the e-mail. */
    private static String googleIdToken(String sub, String email) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\"}";
        return b64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }
}
