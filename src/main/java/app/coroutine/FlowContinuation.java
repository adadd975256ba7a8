package app.coroutine;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Resume frame for the static m3.k_2.j; stream and iterator survive a suspension.
 */
public final class FlowContinuation extends fd.c_2 {
    public final m3.k_2 owner;
    public Object result;
    public int label;

    public Serializable stream;
    public Iterator iterator;

    public FlowContinuation(m3.k_2 owner, dd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both middle arguments are passed as null on re-entry.
        return m3.k_2.j(owner, null, null, this);
    }
}
