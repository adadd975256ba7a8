package data;

/** One built-in AI presenter picture (a drawable); hidden ones are left out of the news list. */
public final class AiHumanItem {

    public final int imageRes;
    public final boolean hidden;

    public AiHumanItem(int imageRes, boolean hidden) {
        this.imageRes = imageRes;
        this.hidden = hidden;
    }
}
