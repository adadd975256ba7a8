package ad;

import kotlin.Pair;

/**
 * Obfuscated name of kotlin.Pair. kotlin.Pair is final, so this holds the key and value and
 * toPair() hands them to it.
 */
public class g_2 {

    private final Object first;
    private final Object second;

    public g_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Pair<Object, Object> toPair() {
        return new Pair<>(first, second);
    }
}
