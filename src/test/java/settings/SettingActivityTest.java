/*
 * Drives the settings screen under Robolectric against a backend server started fresh for each
 * test, checking where each row leads: sign-in dialog, purchase, user guide, app list, web page,
 * share, rating, contact and logout. Each test builds the screen with open(), taps a row with
 * click(), which also drains the main looper so posted work runs, and reads what was started from
 * the application shadow. Tests that need a session call signIn() before open(), because it writes
 * the login flag and token into the same TinyDb store the screen reads when it is created. Results
 * that arrive from the server come back asynchronously, so those tests poll with await until they
 * land.
 */
package settings;

import static shared.ScreenHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.callbacks.AppStoreAdapter;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStoreActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.ShowPlaystoreImage;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.UserGuideActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.WebViewActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AppStoreModel;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import storage.TinyDb;

/** The settings rows, opened as the Profile tab opens Settings, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Robolectric's application for this test; TinyDb, the connectivity service and every
     * started-intent check all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shares its store with the screens under test, so flags written here are the ones
     * SettingActivity reads, and flags the screen writes can be asserted here.
     */
    private final TinyDb tinyDb = new TinyDb(app);
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; its real address is then copied into
        // ServerSettings.baseUrl so the screens' requests reach this instance. The field is
        // static, so it has to be set before open() builds any screen.
        server = BackendServer.start(0);
        ServerSettings.baseUrl = server.url();
        // What the launch screen sets before any other screen opens.
        AppStartActivity.nativeAdUnitId = app.getString(R.string.native_ad_unit_id);
    }

    @After
    public void stopServer() {
        // A new server is started in every setup and stopped here, so no device, token or stored
        // feedback carries over from one test to the next.
        server.stop();
    }

    /** A guest of this device signed in, as LoginActivity leaves it; returns the token. */
    private String signIn() {
        // Registers a device by calling the backend object directly, without going through the
        // app; registerDevice fills the one-slot array with the issued token.
        JsonObject body = new JsonObject();
        body.addProperty("deviceId", "device-1");
        String[] token = new String[1];
        server.backend.registerDevice(body, token);
        // These two keys are what the screens treat as signed in; a successful logout later resets
        // them to false and an empty string.
        tinyDb.putBoolean("loginUser", true);
        tinyDb.putString("auth_token", token[0]);
        return token[0];
    }

    /**
     * Kept as a field so a test can drive later lifecycle steps, such as pause and resume, on the
     * same screen after open().
     */
    private ActivityController<SettingActivity> settings;

    private SettingActivity open() {
        // setup() runs create, start and resume and makes the activity visible, so the rows are
        // laid out and clickable when open() returns.
        settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup();
        return settings.get();
    }

    private static void click(SettingActivity activity, int row) {
        // A click may only post work to the main thread; idling the main looper runs it, so
        // dialogs and started intents exist before the caller asserts.
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Takes the oldest started intent not yet read, so each call consumes one start; null
        // means nothing was started since the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen's connectivity check reads the device as
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static boolean noInternetDialogShown() {
        // Identifies the no-internet dialog by its try-again button, since the latest dialog could
        // also be the sign-in, rating or logout one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnTryAgain) != null;
    }

    @Test
    public void backClosesSettingsAndTheVersionShows() {
        SettingActivity activity = open();
        assertEquals("Version (1.7)", ((TextView) activity.findViewById(R.id.txtAppcode)).getText().toString());
        click(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumSignedOutAsksToSignInAndItsButtonOpensLogin() {
        SettingActivity activity = open();
        // With no login flag in the store, the premium row shows a sign-in dialog instead of
        // starting purchase; that dialog's submit both dismisses it and starts login.
        click(activity, R.id.layoutPremium);
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn.isShowing());
        signIn.findViewById(R.id.btn_submit).performClick();
        assertFalse(signIn.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void premiumSignedInOpensPurchaseAndSettingsClosesOnReturn() {
        signIn();
        SettingActivity activity = open();
        click(activity, R.id.layoutPremium);
        assertEquals(PurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The flag in the store records that purchase was opened from settings; the screen reads
        // it again on resume.
        assertTrue(tinyDb.getBoolean("isfromsetting"));
        assertFalse(activity.isFinishing());
        // Back from the purchase screen: Settings closes itself and clears the flag.
        settings.pause().resume();
        assertTrue(activity.isFinishing());
        assertFalse(tinyDb.getBoolean("isfromsetting"));
    }

    @Test
    public void userGuidePlaysTheGuideVideoFromTheServerInALoop() throws Exception {
        SettingActivity activity = open();
        click(activity, R.id.btnhelp);
        Intent intent = nextStarted();
        assertEquals(UserGuideActivity.class.getName(), intent.getComponent().getClassName());
        // The intent the settings row started is reused, so the guide screen gets exactly the
        // extras it was launched with.
        ActivityController<UserGuideActivity> guideScreen = Robolectric.buildActivity(UserGuideActivity.class, intent).setup();
        UserGuideActivity guide = guideScreen.get();
        Player player = ((com.google.android.exoplayer2.ui.PlayerView) guide.findViewById(R.id.playerView)).getPlayer();
        assertNotNull(player);
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        assertTrue(player.getPlayWhenReady());
        // Opening the media item's URI and reading a non-empty body shows that the video address
        // resolves to content the test server serves.
        Uri video = player.getCurrentMediaItem().localConfiguration.uri;
        try (InputStream in = new URL(video.toString()).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // Away, the guide stops playing; back, it plays on.
        guideScreen.pause();
        assertFalse(player.getPlayWhenReady());
        guideScreen.resume();
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void offlineTheOnlineRowsShowTheNoInternetDialog() {
        SettingActivity activity = open();
        // Going offline only after open() means the screen was built online, so connectivity is
        // checked when the row is tapped.
        offline();
        click(activity, R.id.btnhelp);
        assertTrue(noInternetDialogShown());
        // No intent is started, so the dialog replaces the navigation rather than showing
        // alongside it.
        assertNull(nextStarted());
    }

    @Test
    public void moreAppsListsTheServersAppsWithInstallShareAndScreenshots() throws Exception {
        SettingActivity activity = open();
        click(activity, R.id.moreApp);
        Intent intent = nextStarted();
        assertEquals(AppStoreActivity.class.getName(), intent.getComponent().getClassName());
        AppStoreActivity store = Robolectric.buildActivity(AppStoreActivity.class, intent).setup().get();
        RecyclerView list = store.findViewById(R.id.recyclerViewAppstore);
        // The list is filled from the server response asynchronously, so the test polls until the
        // adapter is set; once it is, the loader has been hidden.
        await(() -> list.getAdapter() != null);
        assertEquals(View.GONE, store.findViewById(R.id.loader).getVisibility());
        // The server supplies two apps.
        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates no view holders until it is measured and laid out, so a 1080 by
        // 1920 pass is forced before position 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Photo Notes", ((TextView) row.findViewById(R.id.txtAppName)).getText().toString());
        assertEquals("Example Labs", ((TextView) row.findViewById(R.id.companyName)).getText().toString());
        // Both the install and share buttons of the first app carry this store link.
        String storeLink = "https://play.google.com/store/apps/details?id=com.example.photonotes";

        row.findViewById(R.id.btninstall).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(storeLink, install.getDataString());

        row.findViewById(R.id.shareApp).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, and the link is that inner intent's EXTRA_TEXT.
        assertEquals(storeLink, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The nested screenshot list also needs its own layout pass, here 1080 by 400, before its
        // first holder exists.
        RecyclerView shots = row.findViewById(R.id.recyclerviewScreenshot);
        shots.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        shots.layout(0, 0, 1080, 400);
        shots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageScreenshot).performClick();
        Intent viewer = nextStarted();
        assertEquals(ShowPlaystoreImage.class.getName(), viewer.getComponent().getClassName());
        // Position 0 is passed because the first screenshot was tapped.
        assertEquals(0, viewer.getIntExtra("position", -1));
        // The full picture it shows is served by the server.
        String first = viewer.getStringArrayListExtra("imageUrls").get(0);
        // The image path in the intent is joined to ServerSettings.media() before fetching, so it
        // is relative to the server's media root.
        try (InputStream in = new URL(ServerSettings.media() + first).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // The viewer's arrows step through the app's two screenshots.
        ShowPlaystoreImage shown = Robolectric.buildActivity(ShowPlaystoreImage.class, viewer).setup().get();
        View prev = shown.findViewById(R.id.prevButton);
        View next = shown.findViewById(R.id.nextButton);
        // On the first of two images the previous arrow is hidden; one step forward reaches the
        // last index, 1, which hides next and shows previous; stepping back restores the starting
        // state.
        assertEquals(View.GONE, prev.getVisibility());
        next.performClick();
        assertEquals(1, shown.currentIndex);
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());
        prev.performClick();
        assertEquals(0, shown.currentIndex);
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        // The row bound again to an app without a name keeps nothing of the app before it.
        AppStoreAdapter adapter = (AppStoreAdapter) list.getAdapter();
        // An empty model is appended at index 2 and bound into the holder that showed position 0,
        // so the asserts show whether binding resets the earlier app's name, company, screenshots
        // and link.
        adapter.items.add(new AppStoreModel());
        adapter.onBindViewHolder((RecyclerView.ViewHolder) list.findViewHolderForAdapterPosition(0), 2);
        assertEquals("N/A", ((TextView) row.findViewById(R.id.txtAppName)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.companyName)).getText().toString());
        assertNull(shots.getAdapter());
        row.findViewById(R.id.btninstall).performClick();
        // With no link in the model, the install button starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void privacyPolicyOpensInTheWebViewKeepsWebLinksAndHidesTheLoader() {
        SettingActivity activity = open();
        click(activity, R.id.privacyPolicy);
        Intent intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The URL extra set by the settings row is the one the WebView loads.
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertEquals("Privacy Policy", page.getTitle().toString());

        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // A web link returns true and is loaded into the same WebView, so no intent leaves the
        // app.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://app.example/terms/")));
        assertEquals("https://app.example/terms/", shadowOf(web).getLastLoadedUrl());
        assertNull(nextStarted());
        // Other schemes such as tel are also consumed, but handed to an outside activity with the
        // link as data.
        assertTrue(client.shouldOverrideUrlLoading(web, request("tel:123")));
        assertEquals("tel:123", nextStarted().getDataString());
        // A scheme that no app takes leaves the page as it is.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes starting an activity throw when nothing resolves the intent;
        // the client still returns true and the page stays open, so that failure is handled inside
        // the client.
        assertTrue(client.shouldOverrideUrlLoading(web, request("tel:123")));
        assertNull(nextStarted());
        assertFalse(page.isFinishing());

        // The loader shows until onPageFinished, which hides both the loader and the loading text.
        assertEquals(View.VISIBLE, page.findViewById(R.id.loader).getVisibility());
        client.onPageFinished(web, "https://app.example/terms/");
        assertEquals(View.GONE, page.findViewById(R.id.loader).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loadingText).getVisibility());
    }

    /**
     * A minimal main-frame GET request with a gesture; shouldOverrideUrlLoading needs only its
     * URL, and the other methods exist because the interface requires them.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void shareTheAppOffersTheStoreLink() {
        SettingActivity activity = open();
        click(activity, R.id.shareApp);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // endsWith allows any message before the store link, which is built from the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void rateBelowFiveStarsSendsTheFeedbackToTheServer() throws Exception {
        signIn();
        SettingActivity activity = open();
        click(activity, R.id.feedback);
        Dialog rate = ShadowDialog.getLatestDialog();
        RatingBar stars = rate.findViewById(R.id.rating_bar);
        // Three stars swap the face to the three-star drawable; getCreatedFromResId shows which
        // resource the image was loaded from.
        stars.setRating(3f);
        ImageView face = rate.findViewById(R.id.ivemojirate);
        assertEquals(R.drawable.ratestar3, shadowOf(face.getDrawable()).getCreatedFromResId());
        // Below five stars, submit closes the rating dialog and opens a feedback form instead of
        // the store page.
        rate.findViewById(R.id.btnsubmit).performClick();
        assertFalse(rate.isShowing());

        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        ((CheckBox) form.findViewById(R.id.opt2)).setChecked(true);
        ((EditText) form.findViewById(R.id.edt)).setText("More voices please");
        form.findViewById(R.id.btn_submit).performClick();
        assertFalse(form.isShowing());

        // The feedback request completes asynchronously and the stored flag is set once it
        // succeeds, so the test polls for it before reading the server's record.
        await(() -> tinyDb.getBoolean("feddbackgiven"));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // The server is new for this test, so the first stored feedback is this submission.
        JsonObject sent = server.backend.storedFeedback().get(0);
        assertEquals("More voices please", sent.get("comment").getAsString());
        // The checked option's label text is what gets sent as option1.
        assertEquals(((CheckBox) form.findViewById(R.id.opt2)).getText().toString(), sent.get("option1").getAsString());
    }

    @Test
    public void rateFiveStarsOpensTheStorePage() {
        SettingActivity activity = open();
        click(activity, R.id.feedback);
        Dialog rate = ShadowDialog.getLatestDialog();
        // With the rating left as the dialog opens, submit follows the five-star path: it opens
        // the store page by the market scheme and marks feedback as given.
        rate.findViewById(R.id.btnsubmit).performClick();
        Intent store = nextStarted();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(tinyDb.getBoolean("feddbackgiven"));
    }

    @Test
    public void contactWritesAnEmailToTheContactAddress() {
        SettingActivity activity = open();
        click(activity, R.id.contactUs);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address travels in EXTRA_EMAIL, while the data URI is a bare mailto: scheme.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Without an email app the row says so.
        shadowOf(app).checkActivities(true);
        click(activity, R.id.contactUs);
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void loginRowSignedOutAsksToSignIn() {
        SettingActivity activity = open();
        // Signed out, the row reads Log In, and tapping it shows the same sign-in dialog as the
        // premium row.
        assertEquals("Log In", ((TextView) activity.findViewById(R.id.txtViewlogout)).getText().toString());
        click(activity, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginRowOfflineShowsTheNoInternetDialog() {
        signIn();
        SettingActivity activity = open();
        offline();
        // Signed in, this row would ask to confirm logout; offline, it shows the no-internet
        // dialog instead.
        click(activity, R.id.logout);
        assertTrue(noInternetDialogShown());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndOpensLogin() throws Exception {
        String token = signIn();
        SettingActivity activity = open();
        click(activity, R.id.logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnLogout).performClick();
        assertFalse(confirm.isShowing());

        // Logout waits on the server's answer, so the test polls until the screen finishes.
        await(activity::isFinishing);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login starts with CLEAR_TASK, so no earlier screen stays beneath it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(tinyDb.getBoolean("loginUser"));
        assertEquals("", tinyDb.getString("auth_token"));
        try {
            // The old token has to be refused by the backend with its ApiError; any other outcome
            // fails the test.
            server.backend.userById(token, "any");
            throw new AssertionError("the token still works");
        } catch (RuntimeException refused) {
            assertTrue(refused.getClass().getSimpleName().equals("ApiError"));
        }
    }

    @Test
    public void refusedLogoutKeepsTheUserSignedIn() throws Exception {
        String token = signIn();
        SettingActivity activity = open();
        // Ending the session on the server first makes the app's own logout request come back
        // refused.
        server.backend.logout(token);
        click(activity, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal text reaches the toast with a leading space, while the stored session stays
        // in place and no login screen starts.
        assertEquals(" Unauthorized", ShadowToast.getTextOfLatestToast());
        assertTrue(tinyDb.getBoolean("loginUser"));
        assertFalse(activity.isFinishing());
        assertNull(nextStarted());
    }
}
