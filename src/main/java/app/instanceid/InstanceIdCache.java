package app.instanceid;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import prefqueue.PreferenceSaver;

/**
 * Holds the preference-backed queue. InstanceIdLoader reuses one instance through cachedInstance
 * while it is still reachable.
 */
public final class InstanceIdCache {

    public static WeakReference cachedInstance;

    public final Executor executor;

    public PreferenceSaver store;

    public InstanceIdCache(SharedPreferences preferences, ScheduledExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Returns the head of the queue without removing it. Null when the queue is empty, the head is
     * empty, or it does not split into exactly two parts.
     */
    public final synchronized PendingOperation currentToken() {
        PreferenceSaver queueStore = this.store;
        String str;

        // The queue object itself is the lock, so this peek is serialized with any other code that
        // locks the same queue.
        synchronized ((ArrayDeque) queueStore.queue) {
            str = (String) ((ArrayDeque) queueStore.queue).peek();
        }
        Pattern pattern = PendingOperation.PATTERN;
        // The head entry holds two parts joined by '!'
        if (!TextUtils.isEmpty(str)) {
            // Limit -1 keeps trailing empty strings, so "a!" gives two parts and is accepted,
            // while "a!b!c" gives three and is rejected.
            String[] parts = str.split("!", -1);
            if (parts.length == 2) {
                return new PendingOperation(parts[0], parts[1]);
            }
        }
        return null;
    }

}
