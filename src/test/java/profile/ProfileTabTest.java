/*
 * Drives the Profile tab with Robolectric against the replacement server. Before each test a user
 * is signed in and the main screen is open. Tests that need data create finished videos through
 * the backend first, then open the tab and check what it shows and where its buttons lead. A tap
 * on a saved video starts the saved-video screen, and the test then opens that screen with the
 * same intent to check its player, download, share and back actions.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.ProfileHost.await;
import static profile.ProfileHost.idle;
import static profile.ProfileHost.layOut;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoGenerateActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.tabs.TabLayout;

import ads.AdHolder;
import app.avatar.NewsVideosFragment;
import app.avatar.ProfileFragment;
import app.avatar.VideoFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import settings.ServerSettings;
import storage.TinyDb;
import shared.ScreenHost;
import shared.ShownAd;

/** The Profile tab and the saved videos, against the replacement server holding videos of both types. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * A fresh host for each test, built in start() and closed in stop(); it holds the signed-in
     * session and the main activity.
     */
    private ProfileHost host;

    @Before
    public void start() throws Exception {
        host = new ProfileHost();
        host.signIn();
    }

    @After
    public void stop() {
        // AdHolder.currentAd is static and one test fills it with a ShownAd, so it is cleared
        // here; otherwise a later test's third tap could meet a leftover ad.
        AdHolder.currentAd = null;
        host.close();
    }

    /**
     * Reads a TextView's current text by id; it fails with a ClassCastException if the id names
     * some other kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndTheirCreditsFromTheServer() throws Exception {
        // The name and email come from the login answer that signIn stored; the credit count is
        // checked separately below.
        View root = host.openProfile().requireView();
        assertEquals("Pat Profile", text(root, R.id.txtUserName));
        assertEquals("pat@example.com", text(root, R.id.txtEmail));
        // The expected credit count is read from the server, because the tab's label is filled in
        // after its own request returns rather than at once.
        String credits = String.valueOf(host.credits());
        await(() -> credits.equals(text(root, R.id.magicalHatCount)));
        TabLayout tabs = root.findViewById(R.id.tablayout12);
        assertEquals("Videos", tabs.getTabAt(0).getText().toString());
        assertEquals("News", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void settingsIconOpensSettings() throws Exception {
        host.openProfile().requireView().findViewById(R.id.imgSetting).performClick();
        assertNotNull(host.started(SettingActivity.class));
    }

    @Test
    public void buySignedInOpensThePurchaseScreen() throws Exception {
        // The flag is set to true before the tap so that the assertion after it shows the buy tap
        // itself cleared it.
        TinyDb tinyDb = new TinyDb(host.app);
        tinyDb.putBoolean("isfromsetting", true);
        host.openProfile().requireView().findViewById(R.id.btnPurchase).performClick();
        assertNotNull(host.started(PurchaseActivity.class));
        assertFalse(tinyDb.getBoolean("isfromsetting"));
    }

    @Test
    public void buySignedOutAsksToSignInAndItsButtonOpensLogin() throws Exception {
        // signIn stored loginUser as true; setting it to false makes the tab treat the user as a
        // guest, so buy shows the sign-in dialog.
        new TinyDb(host.app).putBoolean("loginUser", false);
        host.openProfile().requireView().findViewById(R.id.btnPurchase).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's submit button must both dismiss the dialog and start the login screen, as
        // the two assertions below check.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(host.started(LoginActivity.class));
    }

    @Test
    public void videosPageListsVideosAndNewsPageListsNews() throws Exception {
        // Three jobs are made, two VIDEO and one NEWS, so the Videos page should list 2 and the
        // News page 1; this shows the list is split by generation type.
        host.video("VIDEO", "first video");
        host.video("NEWS", "the news");
        host.video("VIDEO", "second video");
        ProfileFragment profile = host.openProfile();
        VideoFragment videos = ScreenHost.child(profile, VideoFragment.class);
        await(() -> videos.videoAdapter.getItemCount() == 2);
        assertEquals(View.GONE, videos.requireView().findViewById(R.id.layoutNoDataFound).getVisibility());

        ((TabLayout) profile.requireView().findViewById(R.id.tablayout12)).getTabAt(1).select();
        // The window is laid out after the tab changes so that the News page is created and
        // attached before it is looked up.
        layOut(host.main.getWindow().getDecorView());
        NewsVideosFragment news = ScreenHost.child(profile, NewsVideosFragment.class);
        // imageAdapter may still be null when the News page first appears, so the wait checks for
        // null before it counts the items.
        await(() -> news.imageAdapter != null && news.imageAdapter.getItemCount() == 1);
    }

    @Test
    public void noSavedVideosShowsTheNoDataLayout() throws Exception {
        // With no jobs created, the Videos page has nothing to list and should show the no-data
        // layout once its request returns.
        VideoFragment videos = ScreenHost.child(host.openProfile(), VideoFragment.class);
        View noData = videos.requireView().findViewById(R.id.layoutNoDataFound);
        await(() -> noData.getVisibility() == View.VISIBLE);
    }

    /** Taps a row of the Videos page; the intent of the saved-video screen it opens. */
    private Intent tapVideo(VideoFragment videos) throws Exception {
        // A RecyclerView creates view holders only when it lays out, so the root is laid out
        // first; without that, findViewHolderForAdapterPosition(0) returns null.
        RecyclerView list = videos.requireView().findViewById(R.id.generatedVideoRecyclerView);
        layOut(list.getRootView());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click's work is drained before the started intent is read.
        idle();
        return host.started(DownloadVideoGenerateActivity.class);
    }

    @Test
    public void tappingASavedVideoOpensItAndItPlays() throws Exception {
        String id = host.video("VIDEO", "my script");
        VideoFragment videos = ScreenHost.child(host.openProfile(), VideoFragment.class);
        await(() -> videos.videoAdapter.getItemCount() == 1);
        // No interstitial is ever loaded, so every tap, the third too, opens the video.
        tapVideo(videos);
        tapVideo(videos);
        Intent intent = tapVideo(videos);
        // The row hands the job id to the saved-video screen as talkId, so it must match the id
        // the backend returned.
        assertEquals(id, intent.getStringExtra("talkId"));

        ActivityController<DownloadVideoGenerateActivity> screen = host.open(DownloadVideoGenerateActivity.class, intent);
        DownloadVideoGenerateActivity activity = screen.get();
        assertEquals("my script", text(activity.getWindow().getDecorView(), R.id.edtScript));
        com.google.android.exoplayer2.Player player = activity.getPlayer();
        // The player's source is the server's media base followed by the VideoUrl extra, so a
        // relative path in the intent becomes a full URL.
        assertEquals(ServerSettings.media() + intent.getStringExtra("VideoUrl"),
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Leaving the screen releases the player; coming back builds it again.
        screen.pause().stop().restart().start().resume();
        assertNotNull(activity.getPlayer());
        // Checking that the player is a different instance proves it was rebuilt after the screen
        // stopped, and not just kept.
        assertTrue(activity.getPlayer() != player);
    }

    @Test
    public void theThirdTapWithAnAdLoadedShowsItAndTheVideoOpensWhenItCloses() throws Exception {
        host.video("VIDEO", "after the ad");
        VideoFragment videos = ScreenHost.child(host.openProfile(), VideoFragment.class);
        await(() -> videos.videoAdapter.getItemCount() == 1);
        // The ShownAd records the activity it is shown on and the callback it is given, so the
        // test can check the show and then close the ad by hand.
        ShownAd ad = new ShownAd();
        AdHolder.currentAd = ad;
        tapVideo(videos);
        tapVideo(videos);
        RecyclerView list = videos.requireView().findViewById(R.id.generatedVideoRecyclerView);
        // This third tap is made directly, not through tapVideo, because with an ad loaded no
        // screen starts yet and tapVideo would wait for one.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertNotNull(ad.shownOn);
        // While the ad is up, the video screen must not have started yet.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        // Closing the ad by hand is what lets the deferred video open; the holder is then cleared
        // so the same ad is not shown twice.
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(AdHolder.currentAd);
        assertEquals("after the ad", host.started(DownloadVideoGenerateActivity.class).getStringExtra("description"));
    }

    @Test
    public void savedVideoDownloadsSharesItsLinkAndBackCloses() throws Exception {
        host.video("VIDEO", "to share");
        VideoFragment videos = ScreenHost.child(host.openProfile(), VideoFragment.class);
        await(() -> videos.videoAdapter.getItemCount() == 1);
        Intent intent = tapVideo(videos);
        DownloadVideoGenerateActivity activity = host.open(DownloadVideoGenerateActivity.class, intent).get();

        // The download button queues exactly one DownloadManager request, for the same media URL
        // the player uses.
        activity.findViewById(R.id.btnGenerateVideo).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(ServerSettings.media() + intent.getStringExtra("VideoUrl"),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        activity.findViewById(R.id.ivShare).performClick();
        Intent[] chooser = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in the array and the short-circuit stops it from being read again on later polls.
        await(() -> chooser[0] != null || (chooser[0] = shadowOf(host.app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The share carries both a stream and the media URL as text, so a receiver can use either
        // one.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(ServerSettings.media() + intent.getStringExtra("VideoUrl"), share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
