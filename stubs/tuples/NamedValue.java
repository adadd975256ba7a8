package tuples;

/** Another obfuscated name of kotlin.Pair, the same holder as ad.g_2. */
public final class NamedValue extends ad.g_2 {

    public NamedValue(Object first, Object second) {
        super(first, second);
    }
}
