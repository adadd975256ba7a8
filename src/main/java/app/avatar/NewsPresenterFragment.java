/*
 * Fills a two-list screen: the top list shows the non-hidden avatars from AvatarCatalog and the
 * bottom list a fixed set of background drawables. Each list has its own PresenterItemAction click
 * handler. Tapping the background heading opens the image picker, whose result is delivered to
 * ActivityResultHandler kind 6. uploadImageFile is the static step that sends a chosen file to the
 * server through ApiClient and reports Loading, success or failure to ImageUploadCallback kind 1.
 */
package app.avatar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.BaseAdFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import ads.ItemBinder;
import service.ApiService;
import ui.avatars.AvatarItemBinder;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import data.AiHumanItem;
import config.ApiConfig;
import data.BackgroundItem;
import app.databinding.DualListBinding;
import handlers.ActivityResultHandler;
import kotlin.jvm.internal.Intrinsics;
import network.callbacks.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import presets.AvatarCatalog;
import client.ApiClientBuilder;

import java.io.File;
import java.util.ArrayList;

public final class NewsPresenterFragment extends BaseAdFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Top list adapter, built in onViewCreated with AvatarItemBinder mode 1; newsAdapter below
     * uses mode 2.
     */
    public AvatarItemBinder presenterAdapter;
    public AvatarItemBinder newsAdapter;
    /** Picks an own photo for the preview's background (ActivityResultHandler kind 6). */
    public ActivityResultLauncher<Intent> pickImageLauncher;

    public NewsPresenterFragment() {
        super(R.layout.fragment_news_presenter);
        // AndroidX accepts registerForActivityResult only before the fragment is created, so the
        // call runs in the constructor.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 6));
        // The check fails at once if registration returned null.
        Intrinsics.checkNotNullExpressionValue(pickImageLauncher, "registerForActivityResul\u2026}\n            }\n        }");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding from BaseAdFragment is cast to DualListBinding for its topRecycler and
        // bottomRecycler.
        DualListBinding binding = (DualListBinding) getBinding();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AvatarItemBinder adapter = new AvatarItemBinder(context, 1);
        this.presenterAdapter = adapter;
        binding.topRecycler.setAdapter(adapter);
        ItemBinder itemBinder = this.presenterAdapter;
        if (itemBinder != null) {
            // Filtering copies matching entries into a new list, so the catalog list itself is not
            // changed here. A catalog with every item hidden leaves the top list empty.
            ArrayList avatars = AvatarCatalog.getAvatars();
            // Only avatars that are not flagged hidden are listed.
            ArrayList filtered = new ArrayList<>();
            for (Object item : avatars) {
                if (!((AiHumanItem) item).hidden) {
                    filtered.add(item);
                }
            }
            itemBinder.setItems(filtered);
        }
        ItemBinder itemBinder2 = this.presenterAdapter;
        if (itemBinder2 != null) {
            // Taps in the top list go to kind 2 of PresenterItemAction.
            itemBinder2.clickListener = PresenterItemAction.NEWS_AVATAR_CLICK;
        }
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        AvatarItemBinder adapter2 = new AvatarItemBinder(context2, 2);
        this.newsAdapter = adapter2;
        binding.bottomRecycler.setAdapter(adapter2);
        ItemBinder itemBinder3 = this.newsAdapter;
        if (itemBinder3 != null) {
            // Eighteen backgrounds, nine news and nine show drawables; the list order here is the
            // order passed to the adapter.
            ArrayList backgrounds = new ArrayList();
            backgrounds.add(new BackgroundItem(R.drawable.news_2));
            backgrounds.add(new BackgroundItem(R.drawable.news_3));
            backgrounds.add(new BackgroundItem(R.drawable.news_7));
            backgrounds.add(new BackgroundItem(R.drawable.news_8));
            backgrounds.add(new BackgroundItem(R.drawable.news_9));
            backgrounds.add(new BackgroundItem(R.drawable.news_10));
            backgrounds.add(new BackgroundItem(R.drawable.news_11));
            backgrounds.add(new BackgroundItem(R.drawable.news_12));
            backgrounds.add(new BackgroundItem(R.drawable.news_13));
            backgrounds.add(new BackgroundItem(R.drawable.show_1));
            backgrounds.add(new BackgroundItem(R.drawable.show_2));
            backgrounds.add(new BackgroundItem(R.drawable.show_3));
            backgrounds.add(new BackgroundItem(R.drawable.show_4));
            backgrounds.add(new BackgroundItem(R.drawable.show_5));
            backgrounds.add(new BackgroundItem(R.drawable.show_6));
            backgrounds.add(new BackgroundItem(R.drawable.show_7));
            backgrounds.add(new BackgroundItem(R.drawable.show_8));
            backgrounds.add(new BackgroundItem(R.drawable.show_9));
            itemBinder3.setItems(backgrounds);
        }
        ItemBinder itemBinder4 = this.newsAdapter;
        if (itemBinder4 != null) {
            // Taps in the bottom list go to kind 3.
            itemBinder4.clickListener = PresenterItemAction.BACKGROUND_CLICK;
        }
        // The "Background" heading opens the gallery: an own photo, once checked and uploaded,
        // becomes the preview's background.
        view.findViewById(R.id.tvBackground).setOnClickListener(v -> pickImageLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")));
    }

    /**
     * Static, taking the fragment explicitly. The form holds the image under "file", named by its
     * absolute path with hyphens replaced by underscores, plus fixed "title" and "description"
     * values. Kind 0 of ImageUploadCallback posts an "image" part through UploadService; this
     * method instead goes through ApiClient on an ApiService built from the fragment's context and
     * state.
     */
    public static final void uploadImageFile(NewsPresenterFragment fragment, File file) {
        // getClass() only makes a null fragment fail at once with NullPointerException before any
        // other work.
        fragment.getClass();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        String name = absolutePath.replace("-", "_");
        MediaType mediaType = MediaType.get("image/*");
        builder.addFormDataPart("file", name, RequestBody.create(file, mediaType));
        builder.addFormDataPart("title", "title");
        builder.addFormDataPart("description", "description");
        // requireContext throws if the fragment is not attached, so this must run while it is.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ApiConfig config = fragment.getState();
        ApiService service = new ApiClientBuilder(context, config).build();
        // Kind 1 of ImageUploadCallback reports a success to EventBus and hides the progress on
        // any other final result.
        new ApiClient(service).uploadImage(builder.build(), new ImageUploadCallback(fragment, file, 1));
    }
}
