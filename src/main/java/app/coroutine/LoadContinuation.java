package app.coroutine;

/**
 * Resume frame for Coroutine.load; only the coroutine reference is kept across a suspension.
 */
public final class LoadContinuation extends fd.c_2 {
    public final Coroutine owner;
    public Object result;
    public int label;
    public Coroutine coroutine;

    public LoadContinuation(Coroutine owner, dd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
