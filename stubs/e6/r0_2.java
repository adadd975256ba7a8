// obfuscated name of com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory; hands each call to it.
package e6;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class r0_2 {
    private final ProgressiveMediaSource.Factory factory;

    public r0_2(DataSource.Factory dataSourceFactory) {
        factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    public ProgressiveMediaSource b(MediaItem mediaItem) {
        return factory.createMediaSource(mediaItem);
    }
}
