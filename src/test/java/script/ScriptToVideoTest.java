/*
 * Tests script-to-video end to end with Robolectric against the replacement server. form() signs a
 * new user in with Google, waits for Home's script form to load languages and voices, and picks
 * the first AI presenter. Each test then fills the form, taps Generate, and either checks the
 * refusal or confirms the credit dialog. Confirming starts the result screen, and the test opens
 * it from that intent to check the player, download, share and release. The account starts with 10
 * credits, so the counts after Generate show what was charged.
 */
package script;

import static shared.ScreenHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.generateFinalVideoRequest;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.avatar.HomeFragment;
import app.avatar.PresenterFragment;
import app.avatar.ScriptInputFragment;
import app.databinding.AiPresenterListBaseBinding;
import app.databinding.TabbedLayoutBinding;
import app.databinding.ScriptFormBaseBinding;
import app.databinding.VideoPlayerBinding;
import events.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import network.RetrofitClient;
import service.ApiService;
import snackbar.ActionClickListener;
import shared.ScreenHost;
import storage.TinyDb;

/** Script to video: the form on Home, Generate, and the result screen, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ScriptToVideoTest {

    /**
     * Robolectric's application, used for preferences, system services and the activities it
     * starts outside any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ScreenHost host;

    @Before
    public void startServer() throws Exception {
        // A new host per test, closed again in stopServer.
        host = new ScreenHost();
    }

    @After
    public void stopServer() {
        host.close();
    }

    /**
     * Builds the app's own Retrofit API with the given token, so the test can call the server the
     * way the app does.
     */
    private static ApiService api(String token) {
        return RetrofitClient.getClient(token).create(ApiService.class);
    }

    /**
     * Home's Script tab as a new user reaches it (the launcher, Google sign-in, the main screen),
     * with languages and voices loaded (first of each chosen) and the first AI presenter tapped.
     */
    private ScriptInputFragment form() throws Exception {
        // Google sign-in as a new user leaves the main screen open with Home in the fragment
        // container.
        host.signInWithGoogle("s-1", "sam@example.com", "Sam", "Script");
        HomeFragment home = (HomeFragment) host.main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        ScriptInputFragment form = ScreenHost.child(home, ScriptInputFragment.class);
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        // The form is usable only once the voice spinner has an adapter and a first voice is
        // chosen; both arrive after network calls.
        await(() -> binding.voiceFilter.getAdapter() != null && !form.voiceId.isEmpty());
        ((TabbedLayoutBinding) home.getBinding()).aiPresenter.performClick();
        ScreenHost.idle();
        PresenterFragment ai = (PresenterFragment) home.getChildFragmentManager().findFragmentById(R.id.homeViewPager);
        await(() -> ai.presenterAdapter.getItemCount() > 0);
        RecyclerView list = ((AiPresenterListBaseBinding) ai.getBinding()).presenterList;
        // The list is laid out so the first row has a view holder that can be clicked.
        ScreenHost.layOut(list.getRootView());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String presenterId = ((PresenterResponse.PresenterResponseItem) ai.presenterAdapter.items.get(0)).get_id();
        // The form learns the presenter from the tap asynchronously, so the test waits until its
        // presenterId matches the first item's id.
        await(() -> presenterId.equals(form.presenterId));
        return form;
    }

    /**
     * Finds a view in a dialog by id, typed as a TextView, for reading the credit line.
     */
    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void formTakesLanguageVoiceAndPresenter() throws Exception {
        ScriptInputFragment form = form();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        // Five script categories and two voices match what the server offers, and the first of
        // each is chosen as form() leaves them.
        assertEquals(5, binding.scriptCategory.getAdapter().getCount());
        assertEquals(2, binding.voiceFilter.getAdapter().getCount());
        assertEquals("English", form.selectedLanguage);
        assertEquals("en-US-ava", form.voiceId);
        assertEquals("standard", form.voiceType);
        assertTrue(form.isPresenter);
    }

    @Test
    public void typedScriptBecomesAVideo() throws Exception {
        ScriptInputFragment form = form();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        // A char array starts as all '\0', so replacing it gives 151 letters 'a'; at that length
        // the dialog prices the video at 2 credits.
        String script = new String(new char[151]).replace('\0', 'a');
        binding.scriptEdit.setText(script);
        binding.generateButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("2 Credits", text(dialog, R.id.tvCredit).getText().toString());
        dialog.findViewById(R.id.generateVideoBtn).performClick();
        Intent started = host.started(DownloadVideoActivity.class);
        assertEquals(DownloadVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("English", started.getStringExtra("language"));
        assertEquals("en-US-ava", started.getStringExtra("voiceId"));
        assertEquals("standard", started.getStringExtra("voiceType"));
        assertEquals(form.presenterId, started.getStringExtra("presenterId"));
        assertEquals(2, started.getIntExtra("totalCredit", 0));
        // The 2 credits are taken at Generate, before the result screen opens: 10 - 2 = 8.
        assertEquals(8, host.credits());

        DownloadVideoActivity result = host.open(DownloadVideoActivity.class, started).get();
        VideoPlayerBinding screen = (VideoPlayerBinding) result.getBinding();
        await(() -> result.getPlayer() != null);
        assertEquals(script, screen.scriptEditor.getText().toString());
        assertEquals(View.GONE, screen.videoLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.mainLayout.getVisibility());
        // Opening the result screen charges nothing more, so the count is still 8.
        assertEquals(8, host.credits());
        String url = result.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        // The player plays a file under the server's media path, and this same URL is then
        // expected for the download.
        assertTrue(url, url.startsWith(host.server.url() + "media/"));

        screen.generateButton.performClick();
        DownloadManager downloads = (DownloadManager) result.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(url, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        screen.shareIcon.performClick();
        // peekNextStartedActivity does not consume the intent, so the await can poll it and the
        // line below can still take it.
        await(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(host.server.url() + "media/"));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Back finishes the result screen.
        screen.backImage.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void photoScriptBecomesAVideo() throws Exception {
        ScriptInputFragment form = form();
        // The photo is read from the stub backend's presenter images, relative to the test's
        // working directory.
        File photo = new File("stubs/backend/media/presenters/p-ai-2.png");
        MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photo.getName(), RequestBody.create(photo, MediaType.get("image/png")))
                .addFormDataPart("title", "photo").addFormDataPart("description", "photo").build();
        // The image is uploaded through the real API with the user's token, and the server's id
        // for it is what the form must end up holding.
        String imageId = api(host.token()).uploadImage(upload).execute().body().get_id();
        Bundle pick = new Bundle();
        pick.putString("imageClickNew", host.server.url() + "media/photo.png");
        pick.putString("imageId", imageId);
        pick.putBoolean("presenter", false);
        // The bundle is sent the way the app's picker sends one: an image URL, the uploaded id,
        // and presenter false, so the form switches from presenter to photo mode.
        EventBus.send(pick);
        await(() -> imageId.equals(form.imageId));
        assertEquals(imageId, form.imageId);
        // Picking a photo clears the presenter chosen in form(), leaving an empty id and
        // isPresenter false.
        assertEquals("", form.presenterId);
        assertFalse(form.isPresenter);

        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        binding.scriptEdit.setText("Hello from a photo");
        binding.generateButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This short script costs 1 credit, so the count goes from 10 to 9.
        assertEquals("1 Credits", text(dialog, R.id.tvCredit).getText().toString());
        dialog.findViewById(R.id.generateVideoBtn).performClick();
        Intent started = host.started(DownloadVideoActivity.class);
        assertEquals(imageId, started.getStringExtra("imageId"));
        assertFalse(started.getBooleanExtra("isPresenter", true));
        assertEquals(9, host.credits());
        ActivityController<DownloadVideoActivity> screen = host.open(DownloadVideoActivity.class, started);
        DownloadVideoActivity result = screen.get();
        // Sent away while the video is made, the screen still finds it done on return.
        screen.pause().stop().restart().start().resume();
        await(() -> result.getPlayer() != null);
        VideoPlayerBinding videoScreen = (VideoPlayerBinding) result.getBinding();
        assertEquals("Hello from a photo", videoScreen.scriptEditor.getText().toString());

        // A done job that names no video gives nothing to download.
        generateFinalVideoRequest noVideo = new Gson().fromJson("{\"status\":\"done\"}", generateFinalVideoRequest.class);
        // The download button is given a listener built around that empty response, to check the
        // screen's download handling when no video is named.
        videoScreen.generateButton.setOnClickListener(new ActionClickListener(1, result, noVideo));
        videoScreen.generateButton.performClick();
        DownloadManager downloads = (DownloadManager) result.getSystemService(Context.DOWNLOAD_SERVICE);
        // With no video named, no download request is made.
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // Closed, the screen lets go of its player.
        boolean[] released = new boolean[1];
        // The analytics listener fires onPlayerReleased, which sets the flag checked after
        // destroy.
        result.getPlayer().addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerReleased(AnalyticsListener.EventTime eventTime) {
                released[0] = true;
            }
        });
        screen.pause().stop().destroy();
        // Work posted during destroy is drained before checking that the player was released.
        ScreenHost.idle();
        assertTrue(released[0]);
    }

    @Test
    public void costIsCountedInCommaLocales() throws Exception {
        // The default locale is process-wide, so it is saved and restored in finally; otherwise
        // later tests would run in German.
        Locale before = Locale.getDefault();
        // German formats decimals with a comma, which is the case this test guards.
        Locale.setDefault(Locale.GERMANY);
        try {
            ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form().getBinding();
            binding.scriptEdit.setText(new String(new char[200]).replace('\0', 'a'));
            binding.generateButton.performClick();
            // 200 letters cost 2 credits here, the same as 151 letters in the default locale, so
            // the comma format does not change the count.
            assertEquals("2 Credits", text(ShadowDialog.getLatestDialog(), R.id.tvCredit).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void generateRefusesWhatIsMissing() throws Exception {
        ScriptInputFragment form = form();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        // An empty script is refused first, with a toast.
        binding.generateButton.performClick();
        assertEquals("Please Enter Script", ShadowToast.getTextOfLatestToast());

        binding.scriptEdit.setText("Hello");
        // With a script typed but no language set, the language check is next.
        form.selectedLanguage = "";
        binding.generateButton.performClick();
        assertEquals("Please select Language", ShadowToast.getTextOfLatestToast());
        form.selectedLanguage = "English";

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Generate shows the dialog with a try-again button instead of the
        // credit dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        binding.generateButton.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnTryAgain));
    }

    @Test
    public void generateRefusesShortCreditsAndSignedOut() throws Exception {
        ScriptInputFragment form = form();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        // 1501 letters cost more than the 10 credits the account holds, so the dialog shows the
        // shortfall and disables its generate button.
        binding.scriptEdit.setText(new String(new char[1501]).replace('\0', 'a'));
        binding.generateButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You don't have enough credits to generate video", text(dialog, R.id.tvCredit).getText().toString());
        assertFalse(dialog.findViewById(R.id.generateVideoBtn).isEnabled());

        // A guest (loginUser false) passes the first check but is asked to sign in at Generate.
        binding.scriptEdit.setText("Hello");
        // The stored login flag is cleared while the server session stays in place, so the user
        // counts as a guest.
        new TinyDb(app).putBoolean("loginUser", false);
        binding.generateButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.generateVideoBtn).performClick();
        Dialog signIn = ShadowDialog.getLatestDialog();
        signIn.findViewById(R.id.btn_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The guest was sent to sign in, and nothing was charged, so the credits stay at 10.
        assertEquals(10, host.credits());

        // Nobody signed in at all: the form asks before the credits dialog.
        new TinyDb(app).preferences.edit().clear().commit();
        binding.generateButton.performClick();
        // With nobody signed in, Generate shows the sign-in dialog, which has a submit button and
        // no generate button.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.generateVideoBtn));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
    }
}
