/*
 * Drives Home's "Upload voice" tab end to end under Robolectric, against the server held by
 * ScreenHost. Each test signs in (or not) and switches Home to its AudioFragment. It then feeds
 * audio through a faked picker and checks the generate dialog, the extras of the started
 * DownloadVideoActivity and the server's credit balance. Audio comes from content URIs whose bytes
 * are registered on the shadow content resolver. Their names come from PickedFiles and their
 * durations from ShadowMediaMetadataRetriever. Asynchronous steps are waited out with await, which
 * advances the main looper between checks.
 */
package audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import ads.ItemBinder;
import app.avatar.AudioFragment;
import app.avatar.HomeFragment;
import app.avatar.ChoosePresenterFragment;
import app.databinding.TabbedLayoutBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import shared.ScreenHost;
import storage.TinyDb;

/** Home's "Upload voice" tab against the replacement server: pick and upload, presenter, generate. */
@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ScreenHost host;
    private MainActivity main;
    /**
     * Saved default locale, restored after each test because one test switches to GERMANY. Without
     * this, later tests would run with comma decimals.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void startServer() throws Exception {
        host = new ScreenHost();
        // Registers PickedFiles under the "picked.files" authority that document() builds URIs
        // with, so display-name queries on picked files reach it.
        Robolectric.setupContentProvider(PickedFiles.class, "picked.files");
    }

    @After
    public void stopServer() {
        Locale.setDefault(locale);
        // Restores the locale first, then closes the host and its server, so the next test starts
        // from fresh state.
        host.close();
    }

    @Test
    public void voiceFromTheStartBecomesAPresenterVideo() throws Exception {
        AudioFragment voice = signInToUploadVoice();
        // Job 2: the presenter tapped on Home reaches the tab.
        RecyclerView presenters = presenterList();
        // Row 0 is the add tile; row 2 the second presenter.
        await(() -> presenters.findViewHolderForAdapterPosition(2) != null);
        // Taps the presenter on Home's list, then reads its id from the adapter's items at the
        // same position. The wait shows the choice reaches AudioFragment asynchronously rather
        // than within the click.
        presenters.findViewHolderForAdapterPosition(2).itemView.performClick();
        String presenterId = ((PresenterResponse.PresenterResponseItem) ((ItemBinder) presenters.getAdapter()).items.get(2)).get_id();
        await(() -> presenterId.equals(voice.presenterId));
        assertTrue(voice.isPresenter);

        // Job 1: pick and upload.
        byte[] sound = "ID3 a short voice".getBytes(StandardCharsets.UTF_8);
        // 40_000 ms becomes 40 in TinyDb's "seconds", so the fragment stores the duration in whole
        // seconds.
        pickAudio(voice, "my-voice.mp3", sound, 40_000);
        await(() -> !voice.audioId.isEmpty());
        assertEquals("my-voice.mp3", voice.binding.titleText.getText().toString());
        assertEquals(40, voice.tinyDB.getSeconds());
        // The server keeps the upload under uploads/<audioId>.mp3, and its bytes must match what
        // the picker handed over.
        assertArrayEquals(sound, Files.readAllBytes(host.server.backend.storage().resolve("uploads/" + voice.audioId + ".mp3")));

        // Job 3: 40 s cost 3 credits; Generate creates the job and opens the result screen.
        Dialog dialog = openGenerateDialog(voice);
        // The balance starts at 10 credits; after the 3-credit charge for 40 s it reads 10 - 3 =
        // 7. The charge is taken when the job is created, before the result screen opens.
        assertEquals("3 Credits", ((TextView) dialog.findViewById(R.id.txtCredits)).getText().toString());
        dialog.findViewById(R.id.generateVideoBtn).performClick();
        Intent result = host.started(DownloadVideoActivity.class);
        assertTrue(result.getBooleanExtra("typeAudio", false));
        assertTrue(result.getBooleanExtra("isPresenter", false));
        assertEquals(presenterId, result.getStringExtra("presenterId"));
        assertEquals(3, result.getIntExtra("totalCredit", 0));
        assertEquals(7, host.credits());

        // The result screen polls (BackgroundTask 0) until the video is made from this audio.
        DownloadVideoActivity screen = host.open(DownloadVideoActivity.class, result).get();
        // The player exists only once polling reports the video done. The server's record of the
        // user's first video must then link this audio and this presenter.
        await(() -> screen.getPlayer() != null);
        JsonObject video = myVideos().get(0).getAsJsonObject();
        assertEquals(voice.audioId, video.get("audioId").getAsString());
        assertEquals(presenterId, video.getAsJsonObject("presenterId").get("_id").getAsString());
    }

    @Test
    public void photoChosenOnHomeMakesAPhotoVideoInACommaLocale() throws Exception {
        // German formats decimals with a comma, and the cost must still read "3 Credits" for 40 s.
        Locale.setDefault(Locale.GERMANY);
        AudioFragment voice = signInToUploadVoice();
        pickAudio(voice, "voice.mp3", new byte[] {1, 2, 3}, 40_000);
        await(() -> !voice.audioId.isEmpty());
        // Home's add tile: the picker's gallery, a photo, its check and upload select it.
        RecyclerView presenters = presenterList();
        await(() -> presenters.findViewHolderForAdapterPosition(0) != null);
        presenters.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick).performClick();
        // The gallery result returns a real stub picture. The image check and upload must both
        // succeed before photoId fills and the presenter flag clears.
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        Uri photo = document("me.png", Files.readAllBytes(Paths.get("stubs/backend/media/presenters/p-news-1.png")));
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        await(() -> !voice.isPresenter && !voice.photoId.isEmpty());

        Dialog dialog = openGenerateDialog(voice);
        assertEquals("3 Credits", ((TextView) dialog.findViewById(R.id.txtCredits)).getText().toString());
        dialog.findViewById(R.id.generateVideoBtn).performClick();
        Intent result = host.started(DownloadVideoActivity.class);
        assertFalse(result.getBooleanExtra("isPresenter", true));
        // With a photo chosen, the result screen gets the photo's id as imageId and isPresenter
        // false.
        assertEquals(voice.photoId, result.getStringExtra("imageId"));
        assertEquals(7, host.credits());
    }

    @Test
    public void generateWithoutAudioIsRefused() throws Exception {
        AudioFragment voice = signInToUploadVoice();
        // No audio has been picked, so the generate tap only toasts and no dialog opens.
        voice.binding.containerLayout.performClick();
        assertEquals("Please Upload Audio", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void generateOfflineShowsTheNoInternetDialog() throws Exception {
        AudioFragment voice = signInToUploadVoice();
        pickAudio(voice, "voice.mp3", new byte[] {1}, 20_000);
        await(() -> !voice.audioId.isEmpty());
        // The upload has finished, so a null active network is the only thing missing. The dialog
        // shown must be the retry one, not the generate one.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        voice.binding.containerLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btnTryAgain));
        assertNull(dialog.findViewById(R.id.generateVideoBtn));
    }

    @Test
    public void signedOutGenerateAsksToSignIn() throws Exception {
        // Nobody signed in: the main screen opened directly.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AudioFragment voice = uploadVoiceTab();
        pickAudio(voice, "voice.mp3", new byte[] {1}, 20_000);
        voice.binding.containerLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(dialog.findViewById(R.id.generateVideoBtn));
        // The sign-in dialog's submit button must lead to LoginActivity.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void audioLongerThanTheCreditsIsRefused() throws Exception {
        AudioFragment voice = signInToUploadVoice();
        // 10 credits cover 150 s, not a second more.
        pickAudio(voice, "long.mp3", new byte[] {1}, 151_000);
        await(() -> !voice.audioId.isEmpty());
        Dialog dialog = openGenerateDialog(voice);
        assertEquals("You don't have enough credits to generate video",
                ((TextView) dialog.findViewById(R.id.tvCredit)).getText().toString());
        assertFalse(dialog.findViewById(R.id.generateVideoBtn).isEnabled());
        assertEquals(10, host.credits());
    }

    // --- the way there -------------------------------------------------------------------------

    /** The launcher, Google sign-in, the main screen, Home, its "Upload voice" tab. */
    private AudioFragment signInToUploadVoice() throws Exception {
        // Signs in through the host's Google sign-in flow and keeps the resulting main screen.
        main = host.signInWithGoogle("g-8", "vo@example.com", "Vo", "Ice");
        return uploadVoiceTab();
    }

    private AudioFragment uploadVoiceTab() {
        // Finishes pending fragment work, then clears earlier dialogs and toasts so
        // getLatestDialog and the latest toast only see what this test causes.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        ShadowToast.reset();
        TabbedLayoutBinding tabs = (TabbedLayoutBinding) home().getBinding();
        // Tab index 1 is "Upload voice". The second idle lets the pager create the child fragment
        // before it is looked up.
        tabs.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return ScreenHost.child(home(), AudioFragment.class);
    }

    private HomeFragment home() {
        // Home is whatever fragment currently fills flFragment, cast to HomeFragment.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    private RecyclerView presenterList() {
        // The presenter list lives in Home's ChoosePresenterFragment, not in AudioFragment.
        return ScreenHost.child(home(), ChoosePresenterFragment.class).getBinding().presenterRecyclerView;
    }

    /** The pick area opens the audio picker; the picker hands back a document of the given length. */
    private void pickAudio(AudioFragment voice, String name, byte[] data, long millis) throws Exception {
        Uri uri = document(name, data);
        // Duration metadata is keyed by the URI's data source, so the retriever reports millis for
        // exactly this file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        voice.binding.rootLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("audio/*", picker.intent.getType());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A document of the system picker's provider: its name (PickedFiles) and its bytes. */
    private Uri document(String name, byte[] data) {
        Uri uri = Uri.parse("content://picked.files/" + name);
        // The supplier creates a new stream per open, so the file can be read more than once, for
        // example for duration and upload.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(data));
        return uri;
    }

    private Dialog openGenerateDialog(AudioFragment voice) {
        voice.binding.containerLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails fast when a refusal dialog opened instead of the generate one.
        assertNotNull(dialog.findViewById(R.id.generateVideoBtn));
        return dialog;
    }

    private JsonArray myVideos() {
        // The signed-in user's "auth_token" from TinyDb selects whose videos the server returns.
        return host.server.backend.userVideos(new TinyDb(app).getString("auth_token"));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Allows up to 400 rounds, each advancing the looper by 100 ms and sleeping 25 ms of real
        // time so network threads can answer. That totals about 40 s of looper time and 10 s of
        // wall time before "timed out".
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The document provider behind the system picker: the names of its documents. */
    public static final class PickedFiles extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Reports a successful start so Robolectric keeps the provider.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The tests only query names, so type, insert, delete and update do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
