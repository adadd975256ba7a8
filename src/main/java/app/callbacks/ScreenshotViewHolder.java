/*
 * Holds the screenshot image view of one row, looked up by id once when the row is created so
 * binding need not search again.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class ScreenshotViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ScreenshotViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imageScreenshot);
    }
}
