package app.avatar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body ScriptInputFragment launches: imageClicksContinuationBlock (ImageClickLoader.kt),
 * which stores the presenter or photo picked on Home in the form.
 */
public final class ScriptBackgroundLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ArrayList<Object> subscriptions;
    private final ScriptInputFragment fragment;

    public ScriptBackgroundLoader(ArrayList<Object> subscriptions, Continuation<?> completion, ScriptInputFragment fragment) {
        this.subscriptions = subscriptions;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ImageClickLoaderKt.imageClicksContinuationBlock(subscriptions, fragment).invoke(scope, continuation);
    }
}
