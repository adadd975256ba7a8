// Stands in for the sticker library's StickerManager, which no registry serves: the one list of
// stickers every StickerLayout draws and edits.
package sticker;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public class StickerManager {
    private static StickerManager instance;

    public final List<StickerItem> stickerItemList = new ArrayList<>();

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    /** The topmost (last added) sticker whose area holds the layout point (x, y), or null. */
    public StickerItem findSticker(float x, float y) {
        float[] point = new float[2];
        for (int i = stickerItemList.size() - 1; i >= 0; i--) {
            StickerItem item = stickerItemList.get(i);
            Matrix inverse = new Matrix();
            item.matrix.invert(inverse);
            inverse.mapPoints(point, new float[]{x, y});
            if (item.bounds.contains(point[0], point[1])) {
                return item;
            }
        }
        return null;
    }
}
