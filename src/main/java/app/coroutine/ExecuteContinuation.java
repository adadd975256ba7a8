package app.coroutine;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Resume frame for Coroutine.execute, keeping its locals across a suspension.
 */
public final class ExecuteContinuation extends fd.c_2 {
    public final Coroutine owner;
    public Object result;
    public int label;

    public Coroutine coroutine;
    public Object first;
    public CoroutineHandler handler;
    public Iterator iterator;
    public Serializable stream;
    public Object second;

    public ExecuteContinuation(Coroutine owner, dd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only; the saved label keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
