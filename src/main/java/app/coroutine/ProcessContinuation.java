package app.coroutine;

/**
 * Resume frame for Coroutine.process; first and second hold values kept across a suspension.
 */
public final class ProcessContinuation extends fd.c_2 {
    public final Coroutine owner;
    public Object result;
    public int label;

    public Object first;
    public Object second;

    public ProcessContinuation(Coroutine owner, dd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
