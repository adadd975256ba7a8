package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.e1_2;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class ScreenshotViewHolder extends e1_2 {
    public final ImageView imageView;

    public ScreenshotViewHolder(View view) {
        super(view);
        // Looked up once when the holder is created, so each rebind reuses this view.
        imageView = view.findViewById(R.id.imageScreenshot);
    }
}
