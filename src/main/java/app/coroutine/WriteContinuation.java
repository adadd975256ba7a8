package app.coroutine;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Resume frame for Coroutine.write; keeps the file and both output streams across a suspension.
 */
public final class WriteContinuation extends fd.c_2 {
    public final Coroutine owner;
    public Object result;
    public int label;
    public Coroutine coroutine;
    public File file;
    public FileOutputStream stream;
    public FileOutputStream backupStream;

    public WriteContinuation(Coroutine owner, dd.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters write with a null first argument.
        return owner.write(null, this);
    }
}
