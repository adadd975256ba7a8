package dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' Dispatchers.Main under the name ProfileFragment uses. */
public final class DispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = MainDispatcherHolder.dispatcher;

    private DispatcherHolder() {
    }
}
