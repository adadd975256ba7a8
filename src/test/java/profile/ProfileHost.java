package profile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import app.avatar.ProfileFragment;
import shared.ScreenHost;
import storage.TinyDb;

/**
 * The way to the Profile tab (launcher, a signed-in Google user, main screen, Profile in the
 * bottom bar), against the replacement server.
 */
final class ProfileHost extends ScreenHost {

    ProfileHost() throws Exception {
    }

    /**
     * The launcher, then Pat Profile signed in with Google as the sign-in screen leaves it (the
     * server's login, the tokens and the login answer stored), then the main screen.
     */
    void signIn() throws Exception {
        open(AppStartActivity.class, new Intent(app, AppStartActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The launcher routed a signed-out user to sign-in; that start is not what the tests wait for.
        while (shadowOf(app).getNextStartedActivity() != null) {
            idle();
        }
        JsonObject body = new JsonObject();
        body.addProperty("firebaseUserId", "p-1");
        body.addProperty("email", "pat@example.com");
        body.addProperty("firstName", "Pat");
        body.addProperty("lastName", "Profile");
        String[] token = new String[1];
        JsonObject user = server.backend.login(body, "google-id-token", token);
        TinyDb tinyDb = new TinyDb(app);
        tinyDb.putString("auth_token", token[0]);
        tinyDb.putString("loginResponse", user.toString());
        tinyDb.putBoolean("loginUser", true);
        MyApp.instance.appServices.saveString("authToken", token[0]);
        MyApp.instance.appServices.setMagicalHat(user.get("magicalHat").getAsInt());
        main = open(MainActivity.class, new Intent(app, MainActivity.class)).get();
        idle();
    }

    /** Taps Profile in the bottom bar. */
    ProfileFragment openProfile() {
        return openTab(R.id.bottomProfile, ProfileFragment.class);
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
}
