package text;

/** kotlin's String.replace(old, new) under the obfuscated name its callers use. */
public final class TextUtils {
    private TextUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
