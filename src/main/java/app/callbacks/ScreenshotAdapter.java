/*
 * Shows screenshot thumbnails in a RecyclerView and opens a full viewer when one is tapped. The
 * adapter keeps two parallel lists: imageUrls sets the item count and is passed to the viewer,
 * while thumbnailUrls supplies the picture each row shows. Rows are inflated from
 * screenshot_layout into ScreenshotViewHolder, and each bind attaches a new
 * ScreenshotClickListener holding that row's position.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList imageUrls;
    public final ArrayList thumbnailUrls;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScreenshotViewHolder screenshotViewHolder = (ScreenshotViewHolder) holder;
        // The full image entry is only checked for null here, since the row shows the thumbnail;
        // thumbnailUrls must be at least as long as imageUrls or get throws
        // IndexOutOfBoundsException.
        String imageUrl = (String) imageUrls.get(position);
        Intrinsics.checkNotNullExpressionValue(imageUrl, "screenshotData[position]");
        String imageUrl2 = imageUrl;
        String thumbnail = (String) thumbnailUrls.get(position);
        Intrinsics.checkNotNullExpressionValue(thumbnail, "screenshotthumbnail[position]");
        // Each thumbnail entry is appended directly to the media base from ServerSettings, so an
        // entry a.png loads that base followed by a.png with no separator added.
        String imageUrl3 = settings.ServerSettings.media().concat(thumbnail);
        ImageView imageView = screenshotViewHolder.imageView;
        // Glide writes nothing to its disk cache for these loads.
        Glide.with(imageView.getContext()).load(imageUrl3).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        imageView.setOnClickListener(new ScreenshotClickListener(screenshotViewHolder, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.screenshot_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ScreenshotViewHolder(itemView);
    }

    public ScreenshotAdapter(ArrayList imageUrls, ArrayList thumbnailUrls) {
        this.imageUrls = imageUrls;
        this.thumbnailUrls = thumbnailUrls;
    }

    @Override
    public final int getItemCount() {
        return imageUrls.size();
    }
}
