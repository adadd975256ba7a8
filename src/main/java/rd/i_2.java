package rd;

/** kotlin's String.replace(old, new) under the obfuscated name (D0) its callers use. */
public final class i_2 {
    private i_2() {
    }

    public static String D0(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
