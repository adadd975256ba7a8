/*
 * Exercises the News tab through Robolectric, with a fresh NewsHost for each test that is closed
 * after it; each test signs in and opens the tab first. The tests cover the sticker preview and
 * its touch gestures, the presenter and background pickers with an uploaded own photo, the preview
 * capture timer, and the typed-script and picked-audio flows down to a video stored on the server.
 * Both video flows follow one order: fill the form, tap Generate, wait for the captured preview,
 * let 3 seconds pass, confirm in the credits dialog, then open DownloadVideoActivity with the
 * started intent and wait for the server to hold one video. Balances are read from the server
 * through host.credits.
 */
package news;

import static news.NewsHost.await;
import static news.NewsHost.child;
import static news.NewsHost.idle;
import static news.NewsHost.later;
import static news.NewsHost.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.avatar.NewsAudioFragment;
import app.avatar.NewsFragment;
import app.avatar.ImageUploadCallback;
import app.avatar.NewsPresenterFragment;
import app.avatar.PresenterListFragment;
import app.avatar.ScriptFragment;
import app.databinding.ContainerBaseBinding;
import app.databinding.DualListBinding;
import app.databinding.GenerateVideoBaseBinding;
import app.databinding.StickerTabBinding;
import events.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import sticker.StickerItem;
import sticker.StickerManager;
import storage.TinyDb;

/** The News tab: preview, pickers, news script to video, news voice to video. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * Gives access to the signed-in main activity, the server, the app context and the controllers
     * of opened screens.
     */
    private NewsHost host;

    @Before
    public void start() throws Exception {
        host = new NewsHost();
    }

    @After
    public void stop() {
        host.close();
    }

    private static StickerItem sticker() {
        // Each preview check expects exactly one sticker, the presenter. A second one would mean
        // the old presenter was kept alongside the new one.
        assertEquals(1, StickerManager.getInstance().stickerItemList.size());
        return StickerManager.getInstance().stickerItemList.get(0);
    }

    private static MotionEvent touch(int action, float... xy) {
        // Takes x,y pairs and makes one pointer per pair, with ids 0, 1 and so on. For example,
        // (30,30,50,30) gives two pointers, at (30,30) and (50,30).
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The rest are meta state 0, button state 0,
        // precision 1 on both axes, then device, edge flags, source and flags, all 0.
        return MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void newsTabShowsCreditsPreviewAndTheZoomHintOnce() throws Exception {
        host.signIn();
        NewsFragment news = host.openNews();
        StickerTabBinding tab = (StickerTabBinding) news.getBinding();
        // Waits until the credit count on the tab matches the balance the host reads from the
        // server.
        await(() -> tab.hatCountView.getText().toString().equals(String.valueOf(host.credits())));

        // The zoom hint shows the first time; a tap closes it.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.cons_double).performClick();
        assertFalse(hint.isShowing());

        // The preview holds man_3; it is dragged, then pinched and turned, and stays.
        assertEquals(48, sticker().bitmap.getWidth());
        // A one-finger drag from (10,10) to (30,25) moves the sticker by (20,15), which is the
        // translation read back from its matrix.
        tab.stickerLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        tab.stickerLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 25));
        tab.stickerLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 25));
        float[] v = new float[9];
        sticker().matrix.getValues(v);
        assertEquals(20f, v[Matrix.MTRANS_X], 0.01f);
        assertEquals(15f, v[Matrix.MTRANS_Y], 0.01f);
        tab.stickerLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 30, 30));
        // POINTER_DOWN with pointer index 1 shifted into the action adds the second finger at
        // (50,30) while the first stays at (30,30).
        tab.stickerLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 30, 50, 30));
        tab.stickerLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 30, 30, 70));
        tab.stickerLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 70));
        sticker().matrix.getValues(v);
        // 20 px between the fingers became 40 px, and the pair turned by 90 degrees.
        assertEquals(2.0, Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]), 0.01);
        assertEquals(90.0, Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])), 0.5);

        // The AI presenter tab shows the catalog list in place of the news presenter list.
        assertTrue(child(news, NewsPresenterFragment.class).isAdded());
        tab.aiPresenter.performClick();
        idle();
        assertTrue(news.getChildFragmentManager().findFragmentById(R.id.homeViewPagerNews) instanceof PresenterListFragment);
        // As in the bottom bar, the chosen tab is disabled and the other is enabled.
        assertFalse(tab.aiPresenter.isEnabled());
        assertTrue(tab.choosePresenter.isEnabled());

        // Back to Home and to News again: no second hint.
        host.main.findViewById(R.id.bottomHome).performClick();
        idle();
        host.openNews();
        // zoomanimate records that the hint was shown. The latest dialog is still the first hint,
        // so reopening the tab showed none.
        assertTrue(new TinyDb(host.app).getBoolean("zoomanimate"));
        assertEquals(hint, ShadowDialog.getLatestDialog());
    }

    @Test
    public void presenterBackgroundAndOwnPhotoChangeThePreview() throws Exception {
        host.signIn();
        NewsFragment news = host.openNews();
        StickerTabBinding tab = (StickerTabBinding) news.getBinding();
        NewsPresenterFragment pickers = child(news, NewsPresenterFragment.class);
        DualListBinding lists = (DualListBinding) pickers.getBinding();
        // The catalog without its hidden presenter, and the 18 backgrounds.
        assertEquals(4, lists.topRecycler.getAdapter().getItemCount());
        assertEquals(18, lists.bottomRecycler.getAdapter().getItemCount());

        // A presenter replaces the preview's one; a background goes behind it.
        StickerItem first = sticker();
        // Row 1 of the presenter list. Afterwards there is still one sticker, but a new object.
        tapRow(lists.topRecycler, 1);
        StickerItem presenter = sticker();
        assertNotSame(first, presenter);
        Drawable plain = tab.galleryIcon.getDrawable();
        tapRow(lists.bottomRecycler, 2);
        // Only a change of drawable instance is awaited, not a particular image.
        await(() -> tab.galleryIcon.getDrawable() != plain);

        // An own photo: picked from the gallery, checked, uploaded, then shown as the background.
        Drawable picked = tab.galleryIcon.getDrawable();
        // Uploads are counted as files in the server's uploads folder, so the own photo must add
        // exactly one.
        int uploadsBefore = countUploads();
        byte[] photo = Files.readAllBytes(Paths.get("src/main/res/drawable/show_4.png"));
        pick(pickers, Uri.parse("content://photos/own.png"), photo);
        await(() -> countUploads() == uploadsBefore + 1);
        await(() -> tab.galleryIcon.getDrawable() != picked);
        // Changing the background leaves the presenter sticker untouched.
        assertSame(presenter, sticker());

        // A photo of a well-known person: the check refuses it and says why; nothing is uploaded.
        byte[] flagged = Files.readAllBytes(Paths.get("stubs/backend/data/flagged-sample.png"));
        // The refusal comes up as an AlertDialog with its reason, and the upload count stays where
        // it was.
        pick(pickers, Uri.parse("content://photos/famous.png"), flagged);
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This picture shows a well-known person and cannot be used", message.getText().toString());
        assertEquals(uploadsBefore + 1, countUploads());

        // A token request that fails ends the progress it showed.
        View overlay = (View) host.main.findViewById(R.id.pg).getParent();
        // Drives the callback directly. Two Loading results in a row show the overlay, and a
        // single Failure still hides it.
        ImageUploadCallback tokenStep = new ImageUploadCallback(pickers, new java.io.File("own.png"), 0);
        tokenStep.invoke(new results.Loading<>());
        tokenStep.invoke(new results.Loading<>());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        tokenStep.invoke(new results.Failure<>());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void previewCaptureTimerStopsWhenReplacedAndWithTheScreen() throws Exception {
        host.signIn();
        NewsFragment news = host.openNews();
        Bundle capture = new Bundle();
        // finalImage on the bus starts the preview capture on a Timer that the fragment keeps.
        capture.putBoolean("finalImage", true);
        EventBus.send(capture);
        idle();
        java.util.Timer first = news.getSlideTimer();
        EventBus.send(capture);
        idle();
        // A second capture takes a new timer and stops the first.
        assertNotSame(first, news.getSlideTimer());
        assertStopped(first);
        // The capture ends with the screen.
        host.opened.get(host.opened.size() - 1).pause().stop().destroy();
        assertStopped(news.getSlideTimer());
    }

    private static void assertStopped(java.util.Timer timer) {
        // A cancelled java.util.Timer throws IllegalStateException on schedule. Scheduling an
        // empty task 60 s ahead therefore tests for cancellation without running anything.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
            }
        }, 60_000));
    }

    private int countUploads() {
        // A missing uploads folder makes Files.list throw an IOException, which counts as zero
        // uploads.
        java.nio.file.Path dir = host.server.backend.storage().resolve("uploads");
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(dir)) {
            return (int) files.count();
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    private void pick(NewsPresenterFragment pickers, Uri uri, byte[] data) {
        // Registers the bytes under the uri, taps the background entry, checks that the request is
        // ACTION_GET_CONTENT, and answers it with the uri as the system picker would.
        shadowOf(host.app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(data));
        pickers.requireView().findViewById(R.id.tvBackground).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host.main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(host.main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The script tab with languages and voices loaded. */
    private ScriptFragment scriptTab(NewsFragment news) throws Exception {
        ScriptFragment script = child(news, ScriptFragment.class);
        GenerateVideoBaseBinding form = (GenerateVideoBaseBinding) script.getBinding();
        // Five languages in the spinner and then two voices in the list mark both loads as done.
        // The decor view is laid out in between so the voice list binds its rows.
        await(() -> form.categorySpinner.getAdapter() != null && form.categorySpinner.getAdapter().getCount() == 5);
        NewsHost.layOut(host.main.getWindow().getDecorView());
        await(() -> form.voiceRecyclerView.getAdapter().getItemCount() == 2);
        return script;
    }

    /** The credits dialog, once the preview was captured and uploaded (3 seconds later). */
    private Dialog creditsDialog() throws InterruptedException {
        // Moves the main looper 3 seconds on for the upload, then waits for the dialog that
        // carries generateVideoBtn and not just any dialog.
        later(3);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.generateVideoBtn) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The result screen follows the job until the user's one video is made. */
    private void madeVideo(Intent result) throws InterruptedException {
        // Opens the result screen with the intent the Generate tap started.
        host.open(DownloadVideoActivity.class, result);
        await(() -> host.server.backend.userVideos(host.token()).size() == 1);
    }

    @Test
    public void typedScriptBecomesANewsVideo() throws Exception {
        host.signIn();
        NewsFragment news = host.openNews();
        ScriptFragment script = scriptTab(news);
        GenerateVideoBaseBinding form = (GenerateVideoBaseBinding) script.getBinding();
        // English is selected without any choice by the test.
        assertEquals("English", form.categorySpinner.getSelectedItem());

        // Without a script, then without a voice, Generate only says what is missing.
        form.generateButton.performClick();
        assertEquals("Please Enter Script", ShadowToast.getTextOfLatestToast());
        form.scriptEditText.setText("Good evening. Tonight: the news from the valley, where the river rose again.");
        form.generateButton.performClick();
        assertEquals("Please Select Voice", ShadowToast.getTextOfLatestToast());

        // Voice row 0 fills the last missing field.
        tapRow(form.voiceRecyclerView, 0);
        int credits = host.credits();
        form.generateButton.performClick();
        idle();
        // The preview is captured while the progress shows, then uploaded after 3 seconds.
        await(() -> !script.previewPath.isEmpty());
        Dialog credit = creditsDialog();
        // The 76-character script is under the 150 characters a credit buys, so it costs 1 credit.
        assertEquals("1 Credits", ((TextView) credit.findViewById(R.id.tvCredit)).getText().toString());
        credit.findViewById(R.id.generateVideoBtn).performClick();

        Intent result = host.started(DownloadVideoActivity.class);
        assertEquals("NEWS", result.getStringExtra("generationType"));
        assertFalse(result.getBooleanExtra("isPresenter", true));
        // The credit is taken on the dialog's Generate, before the video is made.
        assertEquals(credits - 1, host.credits());

        // The result screen follows the job until the video is made.
        madeVideo(result);
        // The stored video keeps the language, the chosen voice's id, and the typed script as its
        // description.
        JsonObject video = host.server.backend.userVideos(host.token()).get(0).getAsJsonObject();
        assertEquals("NEWS", video.get("generationType").getAsString());
        assertEquals("English", video.get("language").getAsString());
        assertEquals("en-US-ava", video.get("voice").getAsString());
        assertEquals(form.scriptEditText.getText().toString(), video.get("description").getAsString());
        assertFalse(video.get("isPresenter").getAsBoolean());
    }

    @Test
    public void scriptTabRefusesWhatItCannotMake() throws Exception {
        host.signIn();
        NewsFragment news = host.openNews();
        ScriptFragment script = scriptTab(news);
        GenerateVideoBaseBinding form = (GenerateVideoBaseBinding) script.getBinding();
        tapRow(form.voiceRecyclerView, 1);

        // Longer than the credits cover (150 characters a credit): the dialog says so and its
        // Generate is off.
        StringBuilder text = new StringBuilder();
        // Appends the sentence until the text is longer than 150 characters per credit; with a
        // balance of 10, that is more than 1500 characters.
        while (text.length() <= 150 * host.credits()) {
            text.append("A long evening bulletin. ");
        }
        form.scriptEditText.setText(text);
        form.generateButton.performClick();
        idle();
        await(() -> !script.previewPath.isEmpty());
        Dialog credit = creditsDialog();
        assertEquals("You don't have enough credits to generate video", ((TextView) credit.findViewById(R.id.tvCredit)).getText().toString());
        assertFalse(credit.findViewById(R.id.generateVideoBtn).isEnabled());
        // imgClose closes the dialog without taking credits.
        credit.findViewById(R.id.imgClose).performClick();

        // Signed out: Generate asks to sign in first.
        new TinyDb(host.app).putBoolean("loginUser", false);
        form.generateButton.performClick();
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertNotNull(signIn.findViewById(R.id.btn_submit));
        signIn.findViewById(R.id.btn_submit).performClick();
        assertNotNull(host.started(LoginActivity.class));
        assertEquals(10, host.credits());
    }

    /** What the audio picker's provider tells of a file: its display name. */
    private static final class NameCursor extends BaseCursor {
        private final String name;

        NameCursor(String name) {
            this.name = name;
        }

        @Override
        public int getColumnIndex(String column) {
            // Only DISPLAY_NAME is known, at column 0; other columns give -1.
            return OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : -1;
        }

        @Override
        public boolean moveToFirst() {
            // moveToFirst always succeeds and getString gives the name for any column, so each
            // read returns the display name.
            return true;
        }

        @Override
        public String getString(int column) {
            return name;
        }

        /** The one cursor answers each query of the picked file, so closing it keeps it. */
        @Override
        public void close() {
        }
    }

    /** The voice tab with an audio file of this length picked and uploaded. */
    private NewsAudioFragment pickAudio(NewsFragment news, int seconds) throws Exception {
        NewsAudioFragment voice = child(news, NewsAudioFragment.class);
        ContainerBaseBinding page = (ContainerBaseBinding) voice.getBinding();
        // The length is part of the name, so each call registers its own uri and display name.
        Uri uri = Uri.parse("content://audio/bulletin-" + seconds + ".mp3");
        // The cursor supplies the display name, the stream supplies the bytes, and the retriever
        // supplies the duration in milliseconds; for example, 20 s gives 20000.
        shadowOf(host.app.getContentResolver()).setCursor(uri, new NameCursor("bulletin-" + seconds + ".mp3"));
        shadowOf(host.app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("ID3 a spoken bulletin".getBytes()));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(host.app, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        page.rootLayout.performClick();
        ShadowActivity.IntentForResult request = shadowOf(host.main).getNextStartedActivityForResult();
        assertEquals("audio/*", request.intent.getType());
        shadowOf(host.main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        await(() -> !voice.audioId.isEmpty());
        assertEquals("bulletin-" + seconds + ".mp3", page.titleText.getText().toString());
        return voice;
    }

    @Test
    public void givenAudioBecomesANewsVideo() throws Exception {
        host.signIn();
        NewsFragment news = host.openNews();
        NewsAudioFragment voice = child(news, NewsAudioFragment.class);
        ContainerBaseBinding page = (ContainerBaseBinding) voice.getBinding();
        // Nothing picked yet.
        page.containerLayout.performClick();
        assertEquals("Please Upload Audio", ShadowToast.getTextOfLatestToast());

        pickAudio(news, 20);
        int credits = host.credits();
        page.containerLayout.performClick();
        idle();
        // imagePath is set once the preview has been captured.
        await(() -> !voice.imagePath.isEmpty());
        Dialog credit = creditsDialog();
        // The preview's capture has stopped (a stopped Timer takes no more work).
        assertThrows(IllegalStateException.class, () -> news.getSlideTimer().schedule(new java.util.TimerTask() {
            @Override
            public void run() {
            }
        }, 1000L));
        // 20 seconds at 15 seconds a credit.
        assertEquals("2 Credits", ((TextView) credit.findViewById(R.id.txtCredits)).getText().toString());
        credit.findViewById(R.id.generateVideoBtn).performClick();

        Intent result = host.started(DownloadVideoActivity.class);
        // typeAudio tells the result screen that the job comes from audio.
        assertTrue(result.getBooleanExtra("typeAudio", false));
        // The two credits are taken before the video is made.
        assertEquals(credits - 2, host.credits());
        madeVideo(result);
        JsonArray videos = host.server.backend.userVideos(host.token());
        JsonObject video = videos.get(0).getAsJsonObject();
        assertEquals("NEWS", video.get("generationType").getAsString());
        assertTrue(video.get("isAudio").getAsBoolean());
        // The stored video refers to the uploaded audio by audioId and to the captured preview by
        // imageId, which comes back as an object with _id.
        assertEquals(voice.audioId, video.get("audioId").getAsString());
        assertEquals(voice.imageId, video.getAsJsonObject("imageId").get("_id").getAsString());
    }

    @Test
    public void voiceTabRefusesAudioLongerThanTheCredits() throws Exception {
        host.signIn();
        NewsFragment news = host.openNews();
        // 10 credits cover less than 150 seconds.
        NewsAudioFragment voice = pickAudio(news, 150);
        ContainerBaseBinding page = (ContainerBaseBinding) voice.getBinding();
        page.containerLayout.performClick();
        idle();
        await(() -> !voice.imagePath.isEmpty());
        Dialog credit = creditsDialog();
        assertEquals("You don't have enough credits to generate video", ((TextView) credit.findViewById(R.id.tvCredit)).getText().toString());
        assertFalse(credit.findViewById(R.id.generateVideoBtn).isEnabled());
        // The request was refused, so nothing was taken.
        assertEquals(10, host.credits());
    }
}
