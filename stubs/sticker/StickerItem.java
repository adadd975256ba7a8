// Stands in for the sticker library's StickerItem, which no registry serves: one bitmap on the
// sticker layer with its transform and the gesture state StickerLayout keeps on it.
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public class StickerItem {
    public Bitmap bitmap;
    /** Maps the bitmap's own coordinates to the layout's. */
    public Matrix matrix = new Matrix();
    /** The bitmap's area in its own coordinates (before the matrix). */
    public RectF bounds;
    public boolean selected;
    /** 0 idle, 1 dragging, 2 scaling and rotating with two fingers. */
    public int mode;
    public PointF lastPoint = new PointF();
    public PointF firstPoint = new PointF();
    public PointF secondPoint = new PointF();
    /** The sticker's centre in the layout's coordinates: the pivot for scaling and rotating. */
    public PointF midPoint = new PointF();
    public PointF lastVector = new PointF();
    public PointF currentVector = new PointF();
    public float lastDistance;

    public StickerItem(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        refresh();
    }

    /** Recomputes midPoint after the matrix changed. */
    public void refresh() {
        float[] centre = {bounds.centerX(), bounds.centerY()};
        matrix.mapPoints(centre);
        midPoint.set(centre[0], centre[1]);
    }
}
