package intrinsics;

import android.util.Log;

/**
 * Obfuscated name of kotlin.jvm.internal.Intrinsics; hands each call to it. log is the app's
 * request/response logging, handed to android.util.Log.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void log(String message) {
        Log.d("ApiClient", String.valueOf(message));
    }
}
