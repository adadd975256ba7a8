/*
 * Drives sign-in from the launcher against a BackendServer whose URL is written to
 * ServerSettings.baseUrl before any screen opens. Guest tests click btnGuest and use
 * ScreenHost.await, which runs the main looper until a condition holds, because the server answers
 * on its own threads. The Google test feeds a GoogleSignInAccount back as the sign-in result.
 * Outcomes are checked against the server's own record, read with server.backend.userById using
 * the token and user id the app stored in its prefs.
 */
package start;

import static shared.ScreenHost.googleIdToken;
import static shared.ScreenHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.HashSet;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import settings.ServerSettings;

/** Sign-in against the replacement server, reached the way the app reaches it: from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // What firebase-common's start-up provider does on a device (Robolectric runs no providers).
        FirebaseApp.initializeApp(app);
        server = BackendServer.start(0);
        // baseUrl is static, so each test points the app at the server it just started.
        ServerSettings.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        // Each test gets a fresh server, so users registered in one test are not seen by the next.
        server.stop();
    }

    /** The launcher, with nobody signed in, leads here. */
    private LoginActivity openSignIn() {
        Robolectric.buildActivity(AppStartActivity.class).setup();
        // The five seconds of clock let the launcher finish its splash and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The started intent is reused so LoginActivity gets whatever extras the launcher put on
        // it.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    @Test
    public void guestRegistersTheDevice() throws Exception {
        // This device id is what the server ends up holding as the user's deviceId, checked below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        LoginActivity login = openSignIn();
        login.binding.btnGuest.performClick();
        // The stored token reads as an empty string until the server's answer has been stored.
        await(() -> !login.getPrefs().getString("auth_token").isEmpty());

        String token = login.getPrefs().getString("auth_token");
        JsonObject user = JsonParser.parseString(login.getPrefs().getString("loginResponse")).getAsJsonObject();
        // The stored token is the server's token for the stored user, the one of this device.
        JsonObject known = server.backend.userById(token, user.get("_id").getAsString());
        assertEquals("device-7", known.get("deviceId").getAsString());
        // The guest is stored as signed in, so the next start opens the main screen.
        assertTrue(login.getPrefs().getBoolean("loginUser"));
        // The guest stays here with the button off, as ApiCallback kind 1 leaves it.
        assertFalse(login.binding.btnGuest.isEnabled());
        // No other screen is started after a guest registration.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedGuestRegistrationLetsTheUserTryAgain() throws Exception {
        // No device id: the server refuses the registration.
        LoginActivity login = openSignIn();
        login.binding.btnGuest.performClick();
        // The button is switched off at once, before any answer from the server.
        assertFalse(login.binding.btnGuest.isEnabled());
        // It is switched back on only after the refusal comes back.
        await(() -> login.binding.btnGuest.isEnabled());
        // A refused registration stores no token.
        assertEquals("", login.getPrefs().getString("auth_token"));
    }

    @Test
    public void googleSignInLogsInAndOpensMain() throws Exception {
        LoginActivity login = openSignIn();
        login.binding.btnGoogle.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // The sign-in intent was started for result with the activity's own request code.
        assertEquals(login.signInRequestCode, signIn.requestCode);
        // Taking the intent off the application's queue here means the peek below only sees a
        // screen started after the result.
        assertEquals(signIn.intent, shadowOf(app).getNextStartedActivity());

        // What the sign-in service hands back: the chosen account with its Google ID token.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", googleIdToken("g-1", "ada@example.com"),
                "ada@example.com", "Ada Lovelace", "Ada", "Lovelace", null, 0L, "g-1", new HashSet<>());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        // peek leaves the intent queued, so the next line can still take it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        String token = login.getPrefs().getString("auth_token");
        JsonObject user = JsonParser.parseString(login.getPrefs().getString("loginResponse")).getAsJsonObject();
        JsonObject known = server.backend.userById(token, user.get("_id").getAsString());
        // The user is keyed by the account's id "g-1", the same value googleIdToken puts in "sub".
        assertEquals("g-1", known.get("firebaseUserId").getAsString());
        assertEquals("ada@example.com", known.get("email").getAsString());
        assertEquals("Lovelace", known.get("lastName").getAsString());
        // The credit count the app holds matches the "magicalHat" balance in the stored login
        // response.
        assertEquals(Integer.valueOf(user.get("magicalHat").getAsInt()), MyApp.instance.appServices.getCredits());
        assertTrue(login.getPrefs().getBoolean("loginUser"));
    }
}
