// obfuscated name of com.google.android.exoplayer2.util.Assertions; hands each call to it.
package g9;

import com.google.android.exoplayer2.util.Assertions;

public class b_2 {
    public static void m(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void e(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
