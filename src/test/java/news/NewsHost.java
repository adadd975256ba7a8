package news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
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

import app.avatar.NewsFragment;
import backend.BackendServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import settings.ServerSettings;
import storage.TinyDb;

/**
 * The way to the News tab as a user takes it: the launcher, Google sign-in, the main screen, the
 * News tab in the bottom bar; against the replacement server.
 */
final class NewsHost {
    final Application app = RuntimeEnvironment.getApplication();
    final BackendServer server;
    final List<ActivityController<?>> opened = new ArrayList<>();
    MainActivity main;

    NewsHost() throws Exception {
        // What firebase-common's start-up provider does on a device (Robolectric runs no providers).
        FirebaseApp.initializeApp(app);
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

    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until done holds: the server answers on its own threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            idle();
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The next screen started of this class, waiting for it (the clock runs on meanwhile). */
    Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** From the launcher through Google sign-in to the main screen. */
    MainActivity signIn() throws Exception {
        open(AppStartActivity.class, new Intent(app, AppStartActivity.class));
        later(5);
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        login.binding.c.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("n-1", googleIdToken("n-1", "nia@example.com"),
                "nia@example.com", "Nia News", "Nia", "News", null, 0L, "n-1", new HashSet<>());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        main = open(MainActivity.class, started(MainActivity.class));
        idle();
        return main;
    }

    /** Taps News in the bottom bar. */
    NewsFragment openNews() throws InterruptedException {
        main.findViewById(R.id.bottomNews).performClick();
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        assertTrue(shown instanceof NewsFragment);
        layOut(main.getWindow().getDecorView());
        return (NewsFragment) shown;
    }

    /** The child fragment of this class the News tab holds. */
    static <T extends Fragment> T child(NewsFragment news, Class<T> type) {
        for (Fragment fragment : news.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the News tab");
    }

    /** Lays a view tree out on a phone-sized screen, so lists bind their rows. */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        idle();
    }

    /** Taps the picture of a list's row. */
    static void tapRow(RecyclerView list, int position) {
        layOut(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        holder.itemView.findViewById(R.id.ivUser).performClick();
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

    /** A Google ID token: a JWT naming the user ("sub") and the e-mail. */
    private static String googleIdToken(String sub, String email) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\"}";
        return b64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }
}
