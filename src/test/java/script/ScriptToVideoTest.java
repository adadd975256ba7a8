package script;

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
import android.widget.TextView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStartActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;

import java.util.function.BooleanSupplier;

import ads.BaseAdActivity;
import app.avatar.ScriptFragment2;
import app.databinding.ScriptFormBaseBinding;
import app.databinding.VideoPlayerBinding;
import backend.BackendServer;
import config.ApiConfig;
import events.Analytics;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rc.RetrofitClient;
import service.ApiService;
import storage.TinyDb;

/** Script to video: the form on Home, Generate, and the result screen, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ScriptToVideoTest {

    /** Hosts the form as Home's pager does: a BaseAdActivity screen. */
    public static class Host extends BaseAdActivity {
        public Host() {
            super(R.layout.activity_main);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private String token;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        AppStartActivity.baseUrl = server.url();
        AppStartActivity.nativeAdUnitId = "native-test";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ApiService api(String token) {
        return RetrofitClient.getClient(token).create(ApiService.class);
    }

    /** A user as sign-in leaves one: token, balance and loginUser (true for an account). */
    private void signIn(boolean account) throws Exception {
        retrofit2.Response<LoginUserModel> login = api("").registerDevice("{\"deviceId\":\"device-script\",\"pushToken\":\"p\"}").execute();
        token = login.headers().get("x-auth-token");
        ApiConfig state = new ApiConfig();
        state.saveString("authToken", token);
        state.setMagicalHat(login.body().getMagicalHat());
        new TinyDb(app).putString("auth_token", token);
        new TinyDb(app).putBoolean("loginUser", account);
    }

    private int balance() throws Exception {
        LoginUserModel me = api(token).registerDevice("{\"deviceId\":\"device-script\",\"pushToken\":\"p\"}").execute().body();
        return me.getMagicalHat();
    }

    /** The form with languages and voices loaded (first of each chosen) and the first AI presenter picked. */
    private ScriptFragment2 form() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ScriptFragment2 form = new ScriptFragment2();
        host.getSupportFragmentManager().beginTransaction().add(R.id.flFragment, form).commitNow();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        await(() -> binding.voiceFilter.getAdapter() != null && !form.getVoice().isEmpty());
        PresenterResponse.PresenterResponseItem presenter = api(token).currentUser().execute().body().get(0);
        Bundle pick = new Bundle();
        pick.putString("imageClickNew", server.url() + "media/" + presenter.getImageURL());
        pick.putString("imageId", presenter.get_id());
        pick.putBoolean("presenter", true);
        Analytics.logEvent(pick);
        await(() -> presenter.get_id().equals(form.getPresenterImageId()));
        return form;
    }

    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void formTakesLanguageVoiceAndPresenter() throws Exception {
        signIn(true);
        ScriptFragment2 form = form();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        assertEquals(5, binding.scriptCategory.getAdapter().getCount());
        assertEquals(2, binding.voiceFilter.getAdapter().getCount());
        assertEquals("English", form.title);
        assertEquals("en-US-ava", form.topic);
        assertEquals("standard", form.script);
        assertTrue(form.flag);
        // The names the create request reads carry the same choices.
        assertEquals("English", form.voiceId);
        assertEquals(form.language, form.avatarId);
        assertTrue(form.isAvatarSelected);
    }

    @Test
    public void typedScriptBecomesAVideo() throws Exception {
        signIn(true);
        ScriptFragment2 form = form();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        String script = new String(new char[151]).replace('\0', 'a');
        binding.scriptEdit.setText(script);
        binding.generateButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("2 Credits", text(dialog, R.id.tvCredit).getText().toString());
        dialog.findViewById(R.id.generateVideoBtn).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("English", started.getStringExtra("language"));
        assertEquals("en-US-ava", started.getStringExtra("voiceId"));
        assertEquals("standard", started.getStringExtra("voiceType"));
        assertEquals(form.language, started.getStringExtra("presenterId"));
        assertEquals(2, started.getIntExtra("totalCredit", 0));
        assertEquals(8, balance());

        DownloadVideoActivity result = Robolectric.buildActivity(DownloadVideoActivity.class, started).setup().get();
        VideoPlayerBinding screen = (VideoPlayerBinding) result.getBinding();
        await(() -> result.getPlayer() != null);
        assertEquals(script, screen.scriptEditor.getText().toString());
        assertEquals(8, balance());
        String url = result.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(url, url.startsWith(server.url() + "media/"));

        screen.generateButton.performClick();
        DownloadManager downloads = (DownloadManager) result.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(url, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        screen.shareIcon.performClick();
        await(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(server.url() + "media/"));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.backImage.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void generateRefusesWhatIsMissing() throws Exception {
        signIn(true);
        ScriptFragment2 form = form();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        binding.generateButton.performClick();
        assertEquals("Please Enter Script", ShadowToast.getTextOfLatestToast());

        binding.scriptEdit.setText("Hello");
        form.setSelectedLanguage("");
        binding.generateButton.performClick();
        assertEquals("Please select Language", ShadowToast.getTextOfLatestToast());
        form.setSelectedLanguage("English");

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        binding.generateButton.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnTryAgain));
    }

    @Test
    public void generateRefusesShortCreditsAndSignedOut() throws Exception {
        signIn(true);
        ScriptFragment2 form = form();
        ScriptFormBaseBinding binding = (ScriptFormBaseBinding) form.getBinding();
        binding.scriptEdit.setText(new String(new char[1501]).replace('\0', 'a'));
        binding.generateButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You don't have enough credits to generate video", text(dialog, R.id.tvCredit).getText().toString());
        assertFalse(dialog.findViewById(R.id.generateVideoBtn).isEnabled());

        // A guest (loginUser false) passes the first check but is asked to sign in at Generate.
        binding.scriptEdit.setText("Hello");
        new TinyDb(app).putBoolean("loginUser", false);
        binding.generateButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.generateVideoBtn).performClick();
        Dialog signIn = ShadowDialog.getLatestDialog();
        signIn.findViewById(R.id.btn_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, balance());

        // Nobody signed in at all: the form asks before the credits dialog.
        new TinyDb(app).preferences.edit().clear().commit();
        binding.generateButton.performClick();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.generateVideoBtn));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
    }
}
