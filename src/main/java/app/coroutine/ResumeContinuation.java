package app.coroutine;

public final class ResumeContinuation extends fd.c_2 {
    public final Coroutine owner;
    public Object result;
    public int label;

    public Coroutine coroutine;
    public Object first;
    public Object second;

    public ResumeContinuation(Coroutine owner, dd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters resume with both extra arguments null and this frame as the continuation.
        return owner.resume(this, null, null);
    }
}
