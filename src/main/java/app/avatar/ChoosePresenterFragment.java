/*
 * Presenter-picking page. On view creation it fills a RecyclerView adapter from a fetchPresenters
 * request and sends item clicks to PresenterClickHandler. showImagePicker sets up a cropped,
 * size-capped image pick, either through a camera/gallery chooser dialog or straight to the picker
 * intent, and results flow into PresenterSelectCallback. uploadFile sends a chosen file as a
 * multipart form to uploadImage, and PhotoUploadCallback receives the response.
 */
package app.avatar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import java.io.File;

import ui.avatars.PresenterItemBinder;
import ads.BaseAdFragment;
import callbacks.SharedCallback;
import chooser.ChooserCancelListener;
import chooser.ChooserClickListener;
import chooser.ChooserDismissListener;
import chooser.ChooserNegativeListener;
import androidx.activity.result.contract.ActivityResultContracts;
import app.databinding.PresenterListBaseBinding;
import dialogs.AppAlertDialog;
import dialogs.DialogBuilder;
import dialogs.DialogParams;
import client.ApiClientBuilder;
import picker.ImagePickerBuilder;
import picker.PickerDialogListener;
import provider.ImageProvider;
import network.callbacks.ApiClient;
import service.ApiService;
import storage.TinyDb;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class ChoosePresenterFragment extends BaseAdFragment<PresenterListBaseBinding> {
    /**
     * Created at the end of onViewCreated and null until then.
     */
    public TinyDb prefs;
    public PresenterItemBinder presenterAdapter;
    /**
     * Registered as a field initializer, because registerForActivityResult has to be called while
     * the fragment is being created. Results go to SharedCallback with code 8.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), new SharedCallback(this, 8)
    );

    public ChoosePresenterFragment() {
        super(R.layout.fragment_presenter);
    }

    public static final int defaultTag = 0;

    public final void showImagePicker() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ImagePickerBuilder options = new ImagePickerBuilder(activity);
        // cropX and cropY are both 1.0, so the crop uses the same value on both axes. maxSize is
        // 200 * 1024 = 204800.
        options.cropX = 1.0f;
        options.cropY = 1.0f;
        options.crop = true;
        options.maxSize = 200L * 1024L;

        // Mode 1 of PresenterSelectCallback receives the picker intent; onViewCreated uses mode 0
        // for the presenter list.
        PresenterSelectCallback callback = new PresenterSelectCallback(this, 1);

        // Only the BOTH provider makes the user choose between camera and gallery first. Any other
        // provider skips the dialog and hands createIntent() to the callback at once.
        if (options.provider == ImageProvider.BOTH) {
            PickerDialogListener chooserListener = new PickerDialogListener(options, callback);

            View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);

            DialogBuilder builder = new DialogBuilder(activity);
            DialogParams params = builder.params;
            params.title = params.context.getText(R.string.title_choose_image_provider);
            DialogBuilder withView = builder.setView(layout);
            // Cancelling the dialog and pressing its negative button both report to
            // chooserListener.
            withView.params.onCancelListener = new ChooserCancelListener(chooserListener);
            DialogBuilder withButton = withView.setNegativeButton(R.string.action_cancel, new ChooserNegativeListener(chooserListener));
            withButton.params.onDismissListener = new ChooserDismissListener();
            AppAlertDialog dialog = withButton.create();
            dialog.show();

            // The listeners go on views of the inflated layout, which is the dialog's content, so
            // attaching them after show() still works. Code 0 is given to the camera row and 1 to
            // the gallery row.
            layout.findViewById(R.id.lytCameraPick).setOnClickListener(new ChooserClickListener(chooserListener, dialog, 0));
            layout.findViewById(R.id.lytGalleryPick).setOnClickListener(new ChooserClickListener(chooserListener, dialog, 1));
            return;
        }

        callback.invoke(options.createIntent());
    }

    /**
     * A static helper that takes the fragment explicitly, because it needs the fragment for the
     * context, the state and the upload callback.
     */
    public static final void uploadFile(ChoosePresenterFragment fragment, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        String name = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(name, "file.absolutePath");

        // The part's filename is the whole absolute path with every '-' turned into '_'; for
        // example, /data/files/img-01.jpg becomes /data/files/img_01.jpg.
        String fileName = name.replace("-", "_");
        RequestBody imageBody = RequestBody.create(file, MediaType.get("image/*"));

        builder.addFormDataPart("file", fileName, imageBody);
        // title and description are sent as the fixed literal strings "title" and "description".
        builder.addFormDataPart("title", "title");
        builder.addFormDataPart("description", "description");

        // A fresh ApiService is built for each upload from the fragment's context and getState().
        ApiService apiService = new ApiClientBuilder(fragment.requireContext(), fragment.getState()).build();

        new ApiClient(apiService).uploadImage(
            builder.build(),
            new PhotoUploadCallback(fragment, file, 1)
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        PresenterListBaseBinding binding = getBinding();

        presenterAdapter = new PresenterItemBinder(requireContext(), 1);
        binding.presenterRecyclerView.setAdapter(presenterAdapter);

        if (presenterAdapter != null) {
            presenterAdapter.clickListener = new PresenterClickHandler(this);
        }

        // The presenter list request starts here, and its result goes to PresenterSelectCallback
        // in mode 0.
        ApiService apiService = new ApiClientBuilder(requireContext(), getState()).build();
        new ApiClient(apiService).fetchPresenters(new PresenterSelectCallback(this, 0));

        // prefs is set only after the request has been issued, so anything that reads it before
        // this line sees null.
        prefs = new TinyDb(requireContext());
    }
}
