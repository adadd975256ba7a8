package app.coroutine;

import java.io.FileInputStream;

/**
 * Resume frame for Coroutine.read; keeps the FileInputStream in use across a suspension.
 */
public final class ReadContinuation extends fd.c_2 {
    public final Coroutine owner;
    public Object result;
    public int label;
    public Coroutine coroutine;
    public FileInputStream input;

    public ReadContinuation(Coroutine owner, dd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.read(this);
    }
}
