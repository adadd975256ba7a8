package app.coroutine;

/**
 * Resume frame for CoroutineHandler.handle.
 */
public final class CallbackContinuation extends fd.c_2 {
    public final CoroutineHandler owner;
    public Object result;
    public int label;

    public ld.o_2 handler;
    public Object first;
    public Object second;
    public Object third;
    public Coroutine coroutine;

    public CallbackContinuation(CoroutineHandler owner, dd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters handle with a null first argument and this frame as the continuation.
        return owner.handle(null, this);
    }
}
