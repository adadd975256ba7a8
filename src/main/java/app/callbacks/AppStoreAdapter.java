/*
 * Binds a list of store entries to rows of a vertical list. Each row shows a name, publisher,
 * logo, install and share buttons, and a nested horizontal strip of screenshots.
 * onCreateViewHolder inflates one row layout and wraps it in an AppStoreViewHolder.
 * onBindViewHolder then fills that holder's views from the AppStoreModel at the given position.
 * The two buttons each get an AppStoreItemClickListener holding the row and its model, told apart
 * by kind 0 and 1, and the screenshots go to a new ScreenshotAdapter on each bind as two parallel
 * lists.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AppLogo;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AppStoreModel;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.Screenshot;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list of AppStoreModel entries. It may be null, in which case the adapter reports
     * zero rows.
     */
    public final ArrayList items;

    public AppStoreAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.appstore_itemview, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new AppStoreViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only AppStoreViewHolder instances,
        // whatever the view type.
        AppStoreViewHolder appStoreViewHolder = (AppStoreViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNull(arrayList);
        Object obj = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "data!![position]");
        AppStoreModel appStoreModel = (AppStoreModel) obj;
        if (i < arrayList.size()) {
            String appName = appStoreModel.getAppName();
            // A name marks a complete entry. Rows without one take the placeholder branch below,
            // which resets every view on the row.
            if (appName != null) {
                appStoreViewHolder.appNameView.setText(appStoreModel.getAppName());
                String androidCompanyName = appStoreModel.getAndroidCompanyName();
                TextView textView = appStoreViewHolder.companyNameView;
                textView.setText(androidCompanyName);
                RelativeLayout installButton = appStoreViewHolder.installButton;
                // One listener class serves both buttons: kind 0 opens the entry's link, and kind
                // 1 shares it.
                installButton.setOnClickListener(new AppStoreItemClickListener(appStoreViewHolder, appStoreModel, 0));
                RelativeLayout shareButton = appStoreViewHolder.shareButton;
                shareButton.setOnClickListener(new AppStoreItemClickListener(appStoreViewHolder, appStoreModel, 1));
                AppLogo logo = appStoreModel.getLogo();
                // A named entry must carry a logo; without one this check throws during binding.
                Intrinsics.checkNotNull(logo);
                // The logo path is joined to the media base as plain text, e.g. base "m/" and path
                // "a.png" give "m/a.png".
                String logoUrl = settings.ServerSettings.media() + logo.getImageURL();
                ImageView imageView = appStoreViewHolder.iconView;
                // With no disk cache, the logo is fetched again whenever the row is rebound and no
                // copy is held in memory.
                Glide.with(imageView.getContext()).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                RecyclerView recyclerView = appStoreViewHolder.screenshotList;
                Iterable<Screenshot> screenshot = appStoreModel.getScreenshot();
                // Presizes the list to the screenshot count when the source is a Collection, or to
                // 10 otherwise; this affects only the initial storage.
                ArrayList imageUrls = new ArrayList(CollectionsKt.collectionSizeOrDefault(screenshot, 10));
                for (Screenshot shot : screenshot) {
                    imageUrls.add(shot.getImageURL());
                }
                Iterable<Screenshot> screenshot2 = appStoreModel.getScreenshot();
                // Built in the same order as imageUrls, so index n of both lists belongs to the
                // same screenshot.
                ArrayList thumbnails = new ArrayList(CollectionsKt.collectionSizeOrDefault(screenshot2, 10));
                for (Screenshot shot : screenshot2) {
                    thumbnails.add(shot.getThumbnail());
                }
                ScreenshotAdapter screenshotAdapter = new ScreenshotAdapter(imageUrls, thumbnails);
                recyclerView.setAdapter(screenshotAdapter);
                // A new horizontal layout manager is set on every bind, replacing the one left
                // from the row's previous item.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                return;
            }
            appStoreViewHolder.appNameView.setText("N/A");
            // Nothing of the row's previous item stays on it.
            appStoreViewHolder.companyNameView.setText("");
            Glide.with(appStoreViewHolder.iconView.getContext()).clear(appStoreViewHolder.iconView);
            appStoreViewHolder.screenshotList.setAdapter(null);
            appStoreViewHolder.installButton.setOnClickListener(null);
            appStoreViewHolder.shareButton.setOnClickListener(null);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list counts as empty, so the list shows no rows instead of failing.
        return arrayList != null ? arrayList.size() : 0;
    }
}
