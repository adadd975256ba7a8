package snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord
{
    /**
     * Held weakly so a queued record does not keep its snackbar alive.
     */
    public final WeakReference callback;
    public int duration;
    public boolean suspended;

    public SnackbarRecord(int i, SnackbarCallback snackbarcallback)
    {
        callback = new WeakReference(snackbarcallback);
        duration = i;
    }
}
