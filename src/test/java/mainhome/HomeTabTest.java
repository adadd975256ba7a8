/*
 * Opens MainActivity for a signed-in user through the MainHost helpers and checks the Home
 * fragment's header, tabs and presenter panels against a BackendServer. openHome runs before each
 * test: it signs in, sets firstTime, launches the activity, then takes HomeFragment from
 * flFragment along with its binding. Every test therefore starts on a fresh Home screen while the
 * server's data persists across tests. Tests tap views and wait with await for asynchronous loads.
 * They then read the binding, the panel inside homeViewPager, the Glide model of galleryIcon, the
 * latest dialog or the next started activity.
 */
package mainhome;

import static mainhome.MainHost.await;
import static mainhome.MainHost.glideModel;
import static mainhome.MainHost.launch;
import static mainhome.MainHost.nextStarted;
import static mainhome.MainHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStoreActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse.PresenterResponseItem;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import app.avatar.HomeFragment;
import app.avatar.PresenterFragment;
import app.avatar.ChoosePresenterFragment;
import app.avatar.PresenterSelectCallback;
import app.databinding.TabbedLayoutBinding;
import backend.BackendServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import settings.ServerSettings;
import storage.TinyDb;

/** The Home tab as the main screen opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Started once by MainHost for the whole class, so credits and uploads stored on it carry over
     * from test to test.
     */
    static BackendServer server;
    final Context app = RuntimeEnvironment.getApplication();
    MainActivity main;
    HomeFragment home;
    TabbedLayoutBinding binding;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openHome() throws Exception {
        MainHost.signIn("home-device");
        // Set before launch() so the value is already stored when the activity starts.
        new TinyDb(app).putBoolean("firstTime", true);
        main = launch();
        // Once launch returns, flFragment must hold the Home fragment; any other fragment there
        // fails this cast.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        binding = (TabbedLayoutBinding) home.getBinding();
    }

    private Fragment panel() {
        // The panel currently shown inside Home; tests check its class to see which one is active.
        return home.getChildFragmentManager().findFragmentById(R.id.homeViewPager);
    }

    private int serverCredits() {
        String token = new TinyDb(app).getString("auth_token");
        // Reads the credit count from the server using the stored auth_token. The screen is
        // compared with the server's own figure rather than a fixed number.
        return server.backend.userById(token, main.getLoginUser().getId()).get("magicalHat").getAsInt();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        // A RecyclerView creates row views only after measure and layout. Laying it out at 1000 by
        // 1000 makes the first rows exist, so the view holder lookup finds one to tap.
        list.layout(0, 0, 1000, 1000);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void homeShowsCreditsTabsAndSwitchesThePresenterPanel() throws Exception {
        // The count loads asynchronously, so the test waits for the header to match before
        // asserting.
        await(() -> String.valueOf(serverCredits()).equals(binding.hatCountView.getText().toString()));
        assertEquals(String.valueOf(serverCredits()), binding.hatCountView.getText().toString());
        assertEquals(app.getString(R.string.type_your_script), binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.upload_voice), binding.tabLayout.getTabAt(1).getText().toString());
        assertTrue(panel() instanceof ChoosePresenterFragment);

        tap(binding.aiPresenter);
        assertTrue(panel() instanceof PresenterFragment);
        // Tapping the AI button swaps in the AI panel and leaves that button disabled while it
        // shows.
        assertFalse(binding.aiPresenter.isEnabled());
        tap(binding.choosePresenter);
        assertTrue(panel() instanceof ChoosePresenterFragment);

        // Credits bought elsewhere show when Home comes back.
        server.backend.addMagicalHat(new TinyDb(app).getString("auth_token"), JsonParser.parseString(
                "{\"magicalHat\":5,\"receiptId\":\"r-home\",\"purchase\":\"p\",\"data\":\"d\"}").getAsJsonObject());
        MainHost.controller.pause().resume();
        await(() -> String.valueOf(serverCredits()).equals(binding.hatCountView.getText().toString()));
        assertEquals(String.valueOf(serverCredits()), binding.hatCountView.getText().toString());
    }

    @Test
    public void aiPresenterTapIsShownInTheGalleryIcon() throws Exception {
        tap(binding.aiPresenter);
        PresenterFragment ai = (PresenterFragment) panel();
        await(() -> ai.presenterAdapter.getItemCount() > 0);
        // The server lists three AI presenters, and this panel shows only those.
        assertEquals(3, ai.presenterAdapter.getItemCount());
        for (Object item : ai.presenterAdapter.items) {
            assertEquals(Boolean.TRUE, ((PresenterResponseItem) item).getAiPresenter());
        }
        // Tapping row 1 must show p-ai-2's picture in galleryIcon. The check uses contains, so the
        // loaded model may hold more than the bare URL.
        tapRow(((app.databinding.AiPresenterListBaseBinding) ai.getBinding()).presenterList, 1);
        String picture = ServerSettings.media() + "presenters/p-ai-2.png";
        await(() -> glideModel(binding.galleryIcon).contains(picture));
        assertTrue(glideModel(binding.galleryIcon).contains(picture));
    }

    @Test
    public void choosePresenterListsAddTileFirstAndSelectsTheFirstPresenter() throws Exception {
        ChoosePresenterFragment choose = (ChoosePresenterFragment) panel();
        await(() -> choose.presenterAdapter.getItemCount() > 0);
        // Four items: the add tile with id -1 comes first, followed by three presenters, and none
        // of the four is flagged as AI.
        assertEquals(4, choose.presenterAdapter.getItemCount());
        assertEquals("-1", ((PresenterResponseItem) choose.presenterAdapter.items.get(0)).get_id());
        for (Object item : choose.presenterAdapter.items) {
            assertEquals(Boolean.FALSE, ((PresenterResponseItem) item).getAiPresenter());
        }
        // With no pick made, the first real presenter, p-news-1, is selected automatically.
        String first = ServerSettings.media() + "presenters/p-news-1.png";
        await(() -> glideModel(binding.galleryIcon).contains(first));
        assertTrue(glideModel(binding.galleryIcon).contains(first));

        // A list of AI presenters alone leaves the add tile, with no presenter to select.
        java.util.ArrayList<PresenterResponseItem> onlyAi = new java.util.ArrayList<>();
        onlyAi.add(new PresenterResponseItem("p-ai", true, "", "", "", "", "", ""));
        // Calling the callback with a Success directly, with no server involved, shows how the
        // list is rebuilt: the AI-only item is dropped and only the add tile remains.
        new PresenterSelectCallback(choose, 0).invoke(new results.Success<>(onlyAi));
        assertEquals(1, choose.presenterAdapter.getItemCount());
    }

    /** Picks a picture through the add tile, the chooser and the gallery; returns the chooser. */
    private Dialog pickPhoto(ChoosePresenterFragment choose, String sample) throws Exception {
        await(() -> choose.presenterAdapter.getItemCount() > 0);
        // Row 0 is the add tile; tapping it opens the chooser dialog.
        tapRow(choose.getBinding().presenterRecyclerView, 0);
        Dialog chooser = ShadowDialog.getLatestDialog();
        tap(chooser.findViewById(R.id.lytGalleryPick));
        // The gallery option starts a GET_CONTENT request for a result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = File.createTempFile("photo", ".png");
        // The sample is copied to a temp file, and that copy's file URI is returned as the picked
        // picture.
        Files.copy(Paths.get(sample), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Delivering the result to the activity carries on the flow as if the user had picked this
        // picture.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return chooser;
    }

    @Test
    public void ownPhotoPassesTheCheckIsUploadedAndSelected() throws Exception {
        ChoosePresenterFragment choose = (ChoosePresenterFragment) panel();
        pickPhoto(choose, "stubs/backend/media/presenters/p-news-2.png");
        String uploads = ServerSettings.media() + "uploads/";
        // A picture that passes the check is uploaded, and galleryIcon then loads it from the
        // server's uploads path.
        await(() -> glideModel(binding.galleryIcon).contains(uploads));
        assertTrue(glideModel(binding.galleryIcon).contains(uploads));
    }

    @Test
    public void refusedPhotoShowsTheWarning() throws Exception {
        ChoosePresenterFragment choose = (ChoosePresenterFragment) panel();
        Dialog chooser = pickPhoto(choose, "stubs/backend/data/flagged-sample.png");
        // The warning is a new dialog, so the test waits until the latest dialog is no longer the
        // chooser.
        await(() -> ShadowDialog.getLatestDialog() != chooser);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("This picture shows a well-known person and cannot be used",
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // A refused picture is never uploaded, so galleryIcon does not point into uploads.
        assertFalse(glideModel(binding.galleryIcon).contains("uploads/"));
    }

    @Test
    public void buyAsksSignedOutUsersToSignInAndOpensPurchaseForOthers() {
        TinyDb tinyDb = new TinyDb(app);
        // With loginUser false, the buy button asks the user to sign in. Confirming closes that
        // dialog and starts LoginActivity.
        tinyDb.putBoolean("loginUser", false);
        tap(binding.purchaseButton);
        Dialog signIn = ShadowDialog.getLatestDialog();
        tap(signIn.findViewById(R.id.btn_submit));
        assertFalse(signIn.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // With loginUser true, the same button goes straight to PurchaseActivity.
        tinyDb.putBoolean("loginUser", true);
        tap(binding.purchaseButton);
        assertEquals(PurchaseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void moreAppsOpensTheStoreOnlineAndNoInternetOffline() {
        tap(binding.moreButton);
        assertEquals(AppStoreActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app see no connection. No activity then starts,
        // and the no-internet dialog appears, recognised by its try-again button.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(binding.moreButton);
        assertNull(nextStarted(main));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnTryAgain) != null);
    }
}
