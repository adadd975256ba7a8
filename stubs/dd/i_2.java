// obfuscated name of kotlin.coroutines.EmptyCoroutineContext: its one value, a.
package dd;

import kotlin.coroutines.EmptyCoroutineContext;

public final class i_2 {
    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private i_2() {
    }
}
