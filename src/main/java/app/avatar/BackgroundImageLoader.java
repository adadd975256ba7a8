package app.avatar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body NewsAudioFragment launches: backgroundImageContinuationBlock
 * (BackgroundImageLoader.kt), which stores the captured preview or the own photo in the voice tab.
 */
public final class BackgroundImageLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ArrayList<Object> subscriptions;
    private final NewsAudioFragment fragment;

    public BackgroundImageLoader(ArrayList<Object> subscriptions, Continuation<?> completion, NewsAudioFragment fragment) {
        this.subscriptions = subscriptions;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return BackgroundImageLoaderKt.backgroundImageContinuationBlock(subscriptions, fragment).invoke(scope, continuation);
    }
}
