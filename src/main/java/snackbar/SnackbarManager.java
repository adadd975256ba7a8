package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import handlers.SnackbarMessageCallback;

/**
 * Tracks at most two records: current is the shown snackbar and next is the one waiting.
 */
public final class SnackbarManager
{
    public static SnackbarManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarMessageCallback(this, 1));
    public final Object lock = new Object();
    public SnackbarRecord current;
    public SnackbarRecord next;

    /**
     * Returns false without posting anything once the callback has been collected. Otherwise the
     * record's pending timeout is dropped first, so it cannot fire after the cancel.
     */
    public final boolean cancel(SnackbarRecord snackbarrecord, int i)
    {
        SnackbarCallback snackbarcallback = (SnackbarCallback)snackbarrecord.callback.get();
        if(snackbarcallback != null)
        {
            handler.removeCallbacksAndMessages(snackbarrecord);
            Handler snackbarHandler = BaseSnackbar.handler;
            snackbarHandler.sendMessage(snackbarHandler.obtainMessage(1, i, 0, snackbarcallback.snackbar));
            return true;
        }
        return false;
    }

    public final boolean isCurrent(SnackbarCallback snackbarcallback)
    {
        SnackbarRecord snackbarrecord = current;
        // Callbacks are compared by identity, not equals.
        if(snackbarrecord == null || snackbarcallback == null || snackbarrecord.callback.get() != snackbarcallback)
            return false;
        return true;
    }

    /**
     * Promotes next to current and clears next. If next's callback was collected, current ends up
     * null and nothing is shown.
     */
    public final void showNext()
    {
        SnackbarRecord snackbarrecord = next;
        if(snackbarrecord != null)
        {
            current = snackbarrecord;
            next = null;
            SnackbarCallback snackbarcallback = (SnackbarCallback)snackbarrecord.callback.get();
            if(snackbarcallback != null)
            {
                Handler snackbarHandler = BaseSnackbar.handler;
                snackbarHandler.sendMessage(snackbarHandler.obtainMessage(0, snackbarcallback.snackbar));
                return;
            } else
            {
                current = null;
                return;
            }
        } else
        {
            return;
        }
    }

    public static SnackbarManager getInstance()
    {
        // Created lazily on first call.
        if(instance == null)
            instance = new SnackbarManager();
        return instance;
    }

    // -2 never times out; -1 uses 1500 ms, other non-positive durations 2750 ms
    public final void scheduleTimeout(SnackbarRecord snackbarrecord)
    {
        int i = snackbarrecord.duration;
        if(i == -2)
            return;
        int j = 2750;
        if(i > 0)
            j = i;
        else
        if(i == -1)
            j = 1500;
        // Any earlier timeout for this record is removed before the new one is posted, so at most
        // one is pending. A duration of 4000 waits 4000 ms, and 0 waits 2750 ms.
        handler.removeCallbacksAndMessages(snackbarrecord);
        handler.sendMessageDelayed(Message.obtain(handler, 0, snackbarrecord), j);
    }
}
