/*
 * Checks where the launcher sends the user under Robolectric: each test builds AppStartActivity,
 * idles the main looper once, puts the given ad (or null) in AdHolder.currentAd, then advances the
 * clock five seconds and reads the next started activity from the application's shadow. A stored
 * "loginUser" of true leads to MainActivity and no stored flag to LoginActivity, and in both cases
 * the launcher finishes. With a ShownAd in hand, the ad must be shown on the launcher and
 * dismissed before MainActivity starts.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;

import java.time.Duration;

import ads.AdHolder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.TinyDb;
import shared.ShownAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The launcher: after the splash, a signed-in user goes to the main screen, anyone else to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearAd() {
        // currentAd is static, so clearing it after each test keeps one test's ad from being found
        // by the next.
        AdHolder.currentAd = null;
    }

    private AppStartActivity launch(InterstitialAd loaded) {
        AppStartActivity activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // The splash's own interstitial load ends first (no ad is served); then the ad in hand.
        shadowOf(Looper.getMainLooper()).idle();
        AdHolder.currentAd = loaded;
        // Five seconds of clock carry the launcher past its splash, so whatever it starts next is
        // queued by the time this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    @Test
    public void signedInUserGoesToMain() {
        new TinyDb(app).putBoolean("loginUser", true);
        AppStartActivity activity = launch(null);
        // This takes the intent off the application's queue of started activities.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher closes itself rather than staying under the screen it opened.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anyoneElseGoesToSignIn() {
        // Nothing is stored for "loginUser" in this test.
        AppStartActivity activity = launch(null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInUserSeesTheLoadedInterstitialFirst() {
        new TinyDb(app).putBoolean("loginUser", true);
        ShownAd ad = new ShownAd();
        AppStartActivity activity = launch(ad);
        // The ad is up: nothing else is started until it is dismissed.
        assertSame(activity, ad.shownOn);
        // While the ad is up, nothing has been started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // ShownAd.show only records the activity, so the test calls the dismissal callback the
        // launcher set on the ad, as the ad would when closed.
        ad.callback.onAdDismissedFullScreenContent();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
