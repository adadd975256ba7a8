// obfuscated name of the block of lifecycle's liveData(context, timeout) { ... } that emits every
// value a flow gives (the body of Flow.asLiveData).
package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class m_2 {
    public final Flow<?> flow;

    public m_2(Flow<?> flow, Continuation<?> unused) {
        this.flow = flow;
    }
}
