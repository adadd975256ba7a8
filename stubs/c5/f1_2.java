// obfuscated name of com.google.android.exoplayer2.MediaItem; hands each call to it.
package c5;

import com.google.android.exoplayer2.MediaItem;

public class f1_2 {
    public static MediaItem a(String uri) {
        return MediaItem.fromUri(uri);
    }
}
