package app.coroutine;

/**
 * Failed Outcome; ResultHandler kind 0 wraps a non-null completion cause in one.
 */
public final class FinalException extends Outcome {
    public final Throwable cause;

    public FinalException(Throwable finalException) {
        super();
        db.a_2.k(finalException, "finalException");
        cause = finalException;
    }
}
