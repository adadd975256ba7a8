/*
 * Drives the main screen through Robolectric, from the launcher onwards, against a BackendServer
 * started once for the whole class. The tests cover the tabs, the interstitial on every third tab
 * tap, the first-run guide dialog, the no-internet dialog, the exit sheet with its cached ad, a
 * flexible update offered for install, and the credit-update bus event. Before each test a guest
 * is signed in through MainHost.signIn and firstTime is set true, so no guide shows; the guide
 * tests set it false again. After each test the static ad holders and MainActivity.clickCount are
 * cleared, because they outlive the activity.
 */
package mainhome;

import static org.junit.Assert.assertNotSame;
import static mainhome.MainHost.await;
import static mainhome.MainHost.idle;
import static mainhome.MainHost.launch;
import static mainhome.MainHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.UserGuideActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.time.Duration;

import ads.AdHolder;
import app.avatar.HomeFragment;
import app.avatar.NewsFragment;
import app.avatar.ProfileFragment;
import app.databinding.MainBaseBinding;
import backend.BackendServer;
import events.EventBus;
import ads.NativeAdStore;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import storage.TinyDb;
import shared.ShownAd;

/** The main screen's jobs, from the launcher that leads to it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Shared by every test of the class. It is started in startServer and stopped in stopServer,
     * and its backend is queried directly in the credit test.
     */
    static BackendServer server;
    final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // MainHost.startServer also points ServerSettings.baseUrl at this server, so every request
        // the app makes during these tests goes to it.
        server = MainHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Each test starts signed in under the same device id, with the token and the login
        // response stored the way the login screen stores them.
        MainHost.signIn("main-device");
        // With firstTime true the first-run guide dialog stays hidden, so it cannot become the
        // latest dialog in tests about other dialogs.
        new TinyDb(app).putBoolean("firstTime", true);
    }

    @After
    public void reset() {
        // These fields are static and survive the activity. Without clearing them, an ad left by
        // one test would be shown by the next, and the tap count would not start from zero, which
        // would shift the tap that shows the interstitial.
        AdHolder.currentAd = null;
        NativeAdStore.nativeAd = null;
        MainActivity.clickCount = 0;
    }

    private static Fragment shown(MainActivity main) {
        // The fragment now in the flFragment container, which is the one the last tab choice put
        // there.
        return main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    private static MainBaseBinding binding(MainActivity main) {
        return (MainBaseBinding) main.getBinding();
    }

    /**
     * The connection saved when going offline, so that going online can put the same one back.
     */
    private NetworkInfo network;

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // setOnline(true) only restores a network saved by an earlier setOnline(false).
        if (!online) {
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    @Test
    public void tabsReplaceTheFragmentAndMarkTheChosenTab() {
        MainActivity main = launch();
        assertTrue(shown(main) instanceof HomeFragment);
        // The chosen tab is disabled and the others are enabled. Home is chosen at launch.
        assertFalse(binding(main).homeTab.isEnabled());

        tap(binding(main).newsTab);
        assertTrue(shown(main) instanceof NewsFragment);
        assertFalse(binding(main).newsTab.isEnabled());
        assertTrue(binding(main).homeTab.isEnabled());

        tap(binding(main).profileTab);
        assertTrue(shown(main) instanceof ProfileFragment);
        assertFalse(binding(main).profileTab.isEnabled());
    }

    @Test
    public void everyThirdTabTapShowsTheLoadedInterstitialThenTheTab() {
        MainActivity main = launch();
        // ShownAd records the activity it was shown on and keeps its full-screen callback, so the
        // test can dismiss it by hand.
        ShownAd ad = new ShownAd();
        AdHolder.currentAd = ad;
        tap(binding(main).newsTab);
        tap(binding(main).profileTab);
        // Two tab taps so far, so no ad has been shown yet.
        assertNull(ad.shownOn);

        // The third tap shows the ad, and the switch to Home waits for the ad to be dismissed, so
        // Profile stays in place until then.
        tap(binding(main).homeTab);
        assertSame(main, ad.shownOn);
        assertTrue(shown(main) instanceof ProfileFragment);
        // Dismissing the ad runs the deferred switch and empties AdHolder, so the same ad is not
        // shown twice.
        ad.callback.onAdDismissedFullScreenContent();
        idle();
        assertTrue(shown(main) instanceof HomeFragment);
        assertNull(AdHolder.currentAd);
    }

    @Test
    public void guideShowsOnceAndWatchOpensTheUserGuide() {
        // firstTime false makes this launch count as the first one, so the guide dialog shows.
        new TinyDb(app).putBoolean("firstTime", false);
        MainActivity main = launch();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        tap(guide.findViewById(R.id.btnwatch));
        assertFalse(guide.isShowing());
        assertEquals(UserGuideActivity.class.getName(), MainHost.nextStarted(main).getComponent().getClassName());

        // ShadowDialog.reset clears the latest dialog, so a null after the second launch proves
        // that launch showed no guide.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineWatchShowsNoInternetAndTryAgainDismissesItOnceOnline() {
        new TinyDb(app).putBoolean("firstTime", false);
        MainActivity main = launch();
        Dialog guide = ShadowDialog.getLatestDialog();
        // The connection is dropped after the guide is up, so only the Watch tap meets the missing
        // connection.
        setOnline(false);
        tap(guide.findViewById(R.id.btnwatch));
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertNotSame(guide, noInternet);
        assertNull(MainHost.nextStarted(main));

        View tryAgain = noInternet.findViewById(R.id.btnTryAgain);
        View loader = noInternet.findViewById(R.id.loaderLayout);
        // While it checks, Try again shows the loader and disables itself. After 2 seconds, still
        // offline, both come back and the dialog stays open.
        tap(tryAgain);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertFalse(tryAgain.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, loader.getVisibility());
        assertTrue(tryAgain.isEnabled());
        assertTrue(noInternet.isShowing());

        setOnline(true);
        // Back online, the same tap closes the dialog after the same 2-second check.
        tap(tryAgain);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(noInternet.isShowing());
    }

    @Test
    public void backShowsTheExitSheetWithTheCachedAdAndExitCloses() {
        MainActivity main = launch();
        // Set after launch, so the exit sheet uses the ad cached in NativeAdStore. reset clears it
        // afterwards.
        NativeAdStore.nativeAd = new CachedAd();
        main.onBackPressed();
        idle();
        Dialog sheet = main.exitDialog;
        assertTrue(sheet.isShowing());
        LinearLayout adFrame = sheet.findViewById(R.id.adframe);
        assertEquals(View.VISIBLE, adFrame.getVisibility());
        assertEquals("Headline", ((TextView) adFrame.findViewById(R.id.ad_headline)).getText().toString());

        tap(sheet.findViewById(R.id.btnexit));
        assertFalse(sheet.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void downloadedUpdateOffersInstall() {
        MainActivity main = launch();
        // The fake replaces the screen's update manager and gets the screen's install-state
        // listener, so the fake's state changes reach the screen.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main);
        main.appUpdateManager = updates;
        updates.registerListener(main.getInstallStateListener());
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // Feeds the fake's update info to the screen's own result handler, which asks the fake to
        // show its confirmation.
        updates.getAppUpdateInfo().addOnSuccessListener(
                new app.callbacks.ResultCallbackListener(2, new app.callbacks.UpdateResultHandler(main, 0)));
        idle();
        assertTrue(updates.isConfirmationDialogVisible());
        // Accepting and completing the download makes the screen's listener post a Snackbar whose
        // Install action starts the install.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        idle();

        View install = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Install", ((TextView) install).getText().toString());
        tap(install);
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void updateCreditEventStoresTheUsersCredits() throws Exception {
        // Main screens of earlier tests are destroyed but still listen on the bus (their scope is
        // never cancelled); on a device they go with their process, here their subscriptions end.
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("subscribers");
        // The subscriber list is private and static, so it is read through reflection and each
        // channel is closed. Only the next launch's subscription is then left.
        subscribers.setAccessible(true);
        for (Object subscription : (java.util.List<?>) subscribers.get(null)) {
            ((kotlinx.coroutines.channels.SendChannel<?>) subscription).close(null);
        }
        MainActivity main = launch();
        // The screen keeps its one bus subscription from the start, not one entry per event.
        assertEquals(1, main.getItemList().size());
        // The token stored by signIn identifies the user on the server.
        String token = new TinyDb(app).getString("auth_token");
        // Adds 7 credits under a receipt. The expected value is then read back from the server
        // instead of being computed, so the test does not depend on the starting balance.
        server.backend.addMagicalHat(token, com.google.gson.JsonParser.parseString(
                "{\"magicalHat\":7,\"receiptId\":\"r-credit\",\"purchase\":\"p\",\"data\":\"d\"}").getAsJsonObject());
        int expected = server.backend.userById(token, main.getLoginUser().getId()).get("magicalHat").getAsInt();

        Bundle event = new Bundle();
        event.putBoolean("UpdateCredit", true);
        // A Bundle with UpdateCredit set goes to the screen's subscription. await lets the looper
        // and network run until appServices holds the server's value.
        EventBus.send(event);
        await(() -> Integer.valueOf(expected).equals(MyApp.instance.appServices.getCredits()));
        assertEquals(Integer.valueOf(expected), MyApp.instance.appServices.getCredits());
        // Still one subscription after the event, so handling it added no entry.
        assertEquals(1, main.getItemList().size());
    }

    /** A native ad already loaded and cached for the exit sheet. */
    static final class CachedAd extends NativeAd {
        @Override
        public String getHeadline() {
            return "Headline";
        }

        @Override
        public String getBody() {
            return "Body";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public NativeAd.Image getIcon() {
            // This ad has no icon image. It supplies only the headline, body and call-to-action
            // text.
            return null;
        }
    }
}
