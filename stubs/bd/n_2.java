// obfuscated name of kotlin.collections.CollectionsKt (first); hands each call to it.
package bd;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static Object W(List<?> list) {
        return CollectionsKt.first(list);
    }
}
