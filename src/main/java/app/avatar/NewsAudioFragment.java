package app.avatar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import ads.BaseAdFragment;
import app.databinding.ContainerBaseBinding;
import client.ApiClientBuilder;
import dispatchers.MainDispatcherHolder;
import launcher.CoroutineLauncher;
import network.callbacks.ApiClient;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import network.callbacks.CallbackLambda;
import kotlinx.coroutines.CoroutineScopeKt;
import service.ApiService;
import storage.TinyDb;
import util.WindowUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;

import okhttp3.MediaType;

/**
 * Fragment that lets the user pick an audio file and uploads it.
 */
public class NewsAudioFragment extends BaseAdFragment {

    public static final int DEFAULT_INDEX = 0;
    public String imageId = "";
    public BigDecimal cost;
    public String audioId = "";
    public String imagePath = "";
    public String filePath = "";
    /**
     * Null until onViewCreated runs.
     */
    public TinyDb tinyDB;

    public NewsAudioFragment() {
        super(R.layout.fragment_audio);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            Uri selectedAudioUri  = null;

            // Any other request code, or a cancelled pick, skips straight to the super call.
            if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {

                if(data!=null) {

                    selectedAudioUri = data.getData();
                }

                // A null URI becomes the text "null", which matches neither scheme prefix, so
                // nothing is uploaded.
                String uriString = String.valueOf(selectedAudioUri);
                File audioFile = new File(uriString);

                String filePath = audioFile.getAbsolutePath();


                if (uriString.startsWith("content://")) {

                    Context kotlinContext = requireContext();

                    Cursor cursor = null;
                    if (selectedAudioUri != null) {
                        cursor = kotlinContext.getContentResolver().query(selectedAudioUri, null, null, null, null);
                    }
                    Number nameIndexNumber = (cursor != null) ? cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) : null;
                    if (cursor != null) cursor.moveToFirst();

                    String displayNameVal = (nameIndexNumber != null && cursor != null) ? cursor.getString(nameIndexNumber.intValue()) : null;
                    if (cursor != null) cursor.close();

                    File dir = Environment.getExternalStorageDirectory();

                    String myFile = WindowUtils.concat(filePath, displayNameVal);
                    new File(dir, myFile);

                    Context context = requireContext();

                    // The upload reads this private copy, not the picked URI. The copy's file name
                    // comes from the URI's display name.
                    String cachedFilePath = copyUriToCache(context, selectedAudioUri);

                    if (cachedFilePath == null) cachedFilePath = "";

                    File kotlinFile = new File(cachedFilePath);
                    // This reassigns the local filePath declared above, then mirrors it into the
                    // field.
                    filePath = kotlinFile.getAbsolutePath();
                    this.filePath = filePath;

                    // Start building multipart request
                    MultipartBody.Builder multipart = new MultipartBody.Builder();
                    multipart.setType(MultipartBody.FORM);

                    // Only the part's file name changes; for example /files/my-song.mp3 is sent as
                    // /files/my_song.mp3. The bytes are still read from the real path.
                    String safeFilePath = kotlinFile.getAbsolutePath().replace("-", "_");
                    multipart.addFormDataPart(
                            "file",
                            safeFilePath,
                            RequestBody.create(
                                    kotlinFile,
                                    MediaType.get("audio/*")
                            )
                    );

                    // The title and the description both carry the copied file's name.
                    multipart.addFormDataPart("title", kotlinFile.getName());
                    multipart.addFormDataPart("description", kotlinFile.getName());

                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(getContext(), selectedAudioUri);
                        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // A file with no duration metadata counts as 0 ms.
                        long durationInMs = duration != null ? Long.parseLong(duration) : 0;

                        mmr.release();
                        // Integer division drops the remainder: 185400 ms stores 185 seconds.
                        long seconds = durationInMs / 1000;

                        tinyDB.preferences.edit().putInt("seconds", (int) seconds).apply();
                    } catch (IllegalArgumentException e) {
                        // The retriever is released on this failure too, so it is freed whether or
                        // not metadata was read.
                        mmr.release();
                    }

                    ((ContainerBaseBinding) getBinding()).titleText.setText(kotlinFile.getName());

                    Context context2 = requireContext();
                    // A new API client is built for each upload, from the fragment's current
                    // state.
                    ApiService api = new ApiClientBuilder(context2, getState()).build();
                    ApiClient client = new ApiClient(api);

                    MultipartBody body = multipart.build();

                    UploadResultHandler handler = new UploadResultHandler(this,1);

                    // The server response goes to the handler through CallbackLambda; the handler
                    // was built with id 1 and this fragment.
                    client.execute(api.uploadAudio(body), new CallbackLambda(16, handler));

                }
                else if(uriString.startsWith("file://")){

                    String fileName = audioFile.getName();

                }

            }

            // The super call runs for every result, including the ones handled above.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Throwable thrown) {
            // Any throwable is propagated as is, without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Copies the URI's content into the app files directory under its display name. A file with
     * the same name is overwritten. Null when the copy fails.
     */
    @Nullable
    public final String copyUriToCache(Context context, Uri uri) {

        // The cursor is used only to read the display name.
        Cursor cursor = uri != null ? context.getContentResolver().query(uri, null, null, null, null) : null;

        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        // Taking getName() removes any directory part from the display name, so "a/b.mp3" is
        // written as b.mp3 directly inside the files directory.
        String fileName = new File(cursor.getString(nameIndex)).getName();
        cursor.close();


        File file = new File(context.getFilesDir(), fileName);


        // Try-with-resources closes both streams on success and on failure. A null input stream
        // throws inside the try and ends in the null return.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {

            // The buffer is the smaller of available() and 1 MiB: 4096 available bytes give a
            // 4096-byte buffer, and 5 MiB gives 1 MiB.
            int bufferSize = 1024 * 1024;
            int available = Math.min(inputStream.available(), bufferSize);
            // available() may report 0 for content streams; a zero-length buffer would never advance
            byte[] buffers = new byte[available > 0 ? available : bufferSize];
            int read = 0;

            // The loop copies chunks until read() signals end of stream with -1; only the bytes
            // actually read are written.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

        } catch (Exception e) {
            // A failed copy gives no path, so no partial file is uploaded.
            return null;
        }

        return file.getPath();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        tinyDB = new TinyDb(requireContext());

        ContainerBaseBinding containerBinding = (ContainerBaseBinding) getBinding();
        // Root and container layouts share one listener class, told apart by ids 0 and 1.
        containerBinding.rootLayout.setOnClickListener(new AudioFragmentClickListener(this, 0));

        containerBinding.containerLayout.setOnClickListener(new AudioFragmentClickListener(this, 1));

        // The loader gets the fragment's subscriptions and the fragment itself, and runs on the
        // main dispatcher.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherHolder.dispatcher), null, new BackgroundImageLoader(this.subscriptions,null,this),3);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
