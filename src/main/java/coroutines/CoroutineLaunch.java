package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import launcher.CoroutineLauncher;

/** kotlinx.coroutines' scope.launch(block) under the name ProfileFragment uses (see CoroutineLauncher). */
public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return CoroutineLauncher.launch(scope, context, block, defaults);
    }
}
