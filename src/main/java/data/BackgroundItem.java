package data;

/** One built-in news background picture (a drawable). */
public final class BackgroundItem {

    public final int imageRes;

    public BackgroundItem(int imageRes) {
        this.imageRes = imageRes;
    }
}
