// obfuscated name of lifecycle's CoroutineLiveData: liveData(context, timeout) { block }, here the
// block's flow as FlowLiveDataConversions.asLiveData(flow, context, timeout) gives it.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

public final class i_2<T> extends i0_2<T> {
    @SuppressWarnings("unchecked")
    public i_2(CoroutineContext context, long timeoutInMs, m_2 block) {
        LiveData<T> source = FlowLiveDataConversions.asLiveData((kotlinx.coroutines.flow.Flow<T>) block.flow, context, timeoutInMs);
        addSource(source, this::setValue);
    }
}
