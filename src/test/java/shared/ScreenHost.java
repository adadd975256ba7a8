package shared;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import settings.ServerSettings;
import storage.TinyDb;

/** The screens a tab's tests open, against the replacement server, and the waits they need. */
public class ScreenHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer server;
    public final List<ActivityController<?>> opened = new ArrayList<>();
    public MainActivity main;

    public ScreenHost() throws Exception {
        server = BackendServer.start(0);
        ServerSettings.baseUrl = server.url();
    }

    public void close() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        server.stop();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds: the server answers on its own threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The next screen started of this class, waiting for it (the clock runs on meanwhile). */
    public Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent next = found[0] == null ? shadowOf(app).getNextStartedActivity() : null; next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    break;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** From the launcher through Google sign-in to the main screen, as a new user takes it. */
    public MainActivity signInWithGoogle(String sub, String email, String firstName, String lastName) throws Exception {
        // What firebase-common's start-up provider does on a device (Robolectric runs no providers).
        FirebaseApp.initializeApp(app);
        open(AppStartActivity.class, new Intent(app, AppStartActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class)).get();
        login.binding.btnGoogle.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa(sub, googleIdToken(sub, email), email,
                firstName + " " + lastName, firstName, lastName, null, 0L, sub, new HashSet<>());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        main = open(MainActivity.class, started(MainActivity.class)).get();
        idle();
        return main;
    }

    /** A Google ID token: a JWT naming the user ("sub") and the e-mail. */
    public static String googleIdToken(String sub, String email) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\"}";
        return b64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    /** The child fragment of this class that a tab holds. */
    public static <T extends Fragment> T child(Fragment tab, Class<T> type) {
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + tab.getClass().getSimpleName());
    }

    /** Taps a tab of the bottom bar; the fragment it shows. */
    public <T extends Fragment> T openTab(int tab, Class<T> type) {
        main.findViewById(tab).performClick();
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(
                com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R.id.flFragment);
        assertTrue(type.isInstance(shown));
        layOut(main.getWindow().getDecorView());
        return type.cast(shown);
    }

    /** Lays a view tree out on a phone-sized screen, so lists bind their rows. */
    public static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        idle();
    }

    public String token() {
        return new TinyDb(app).getString("auth_token");
    }

    /** The signed-in user as the server knows them. */
    public JsonObject user() {
        JsonObject stored = JsonParser.parseString(new TinyDb(app).getString("loginResponse")).getAsJsonObject();
        return server.backend.userById(token(), stored.get("_id").getAsString());
    }

    public int credits() {
        return user().get("magicalHat").getAsInt();
    }
}
