// obfuscated name of kotlin.collections.CollectionsKt (collectionSizeOrDefault); hands each call to it.
package bd;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static int U(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
