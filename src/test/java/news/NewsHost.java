package news;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.HashSet;

import app.avatar.NewsFragment;
import shared.ScreenHost;

/**
 * The way to the News tab as a user takes it: the launcher, Google sign-in, the main screen, the
 * News tab in the bottom bar; against the replacement server.
 */
final class NewsHost extends ScreenHost {

    NewsHost() throws Exception {
        // What firebase-common's start-up provider does on a device (Robolectric runs no providers).
        FirebaseApp.initializeApp(app);
    }

    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** From the launcher through Google sign-in to the main screen. */
    MainActivity signIn() throws Exception {
        open(AppStartActivity.class, new Intent(app, AppStartActivity.class));
        later(5);
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class)).get();
        login.binding.c.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("n-1", googleIdToken("n-1", "nia@example.com"),
                "nia@example.com", "Nia News", "Nia", "News", null, 0L, "n-1", new HashSet<>());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        main = open(MainActivity.class, started(MainActivity.class)).get();
        idle();
        return main;
    }

    /** Taps News in the bottom bar. */
    NewsFragment openNews() {
        return openTab(R.id.bottomNews, NewsFragment.class);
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

    /** Taps the picture of a list's row. */
    static void tapRow(RecyclerView list, int position) {
        layOut(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        holder.itemView.findViewById(R.id.ivUser).performClick();
        idle();
    }

    /** A Google ID token: a JWT naming the user ("sub") and the e-mail. */
    private static String googleIdToken(String sub, String email) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\"}";
        return b64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }
}
