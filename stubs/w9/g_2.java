// obfuscated name of Glide's executors: d is Executors.directExecutor().
package w9;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class g_2 {
    public static final Executor d = Executors.directExecutor();

    private g_2() {
    }
}
