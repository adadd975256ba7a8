package ad;

/**
 * Obfuscated name of kotlin.Unit: its one value, a.
 */
public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
