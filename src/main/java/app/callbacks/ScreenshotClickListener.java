/*
 * Opens the screenshot viewer for a tapped thumbnail, passing both URL lists and the tapped
 * position as intent extras.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.ShowPlaystoreImage;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotClickListener implements View.OnClickListener {
    public final ScreenshotViewHolder holder;
    public final ScreenshotAdapter adapter;
    public final int position;

    public ScreenshotClickListener(ScreenshotViewHolder holder, ScreenshotAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ScreenshotViewHolder screenshotViewHolder = holder;
        Intrinsics.checkNotNullParameter(screenshotViewHolder, "$holder");
        ScreenshotAdapter screenshotAdapter = adapter;
        Intrinsics.checkNotNullParameter(screenshotAdapter, "this$0");
        // The context comes from the row's image view, since the listener holds no activity
        // reference of its own.
        Context context = screenshotViewHolder.imageView.getContext();
        Intent intent = new Intent(context, ShowPlaystoreImage.class);
        // The lists travel under imageUrls and thumbnailImageUrls, and position is the index
        // captured when the row was bound.
        intent.putStringArrayListExtra("imageUrls", screenshotAdapter.imageUrls);
        intent.putStringArrayListExtra("thumbnailImageUrls", screenshotAdapter.thumbnailUrls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
