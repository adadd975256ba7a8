package app.instanceid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import messagingmeta.MessagingMetadata;
import messagingrpc.MessagingRpc;
import prefqueue.PreferenceSaver;

/**
 * Builds an InstanceIdWorker and shares one InstanceIdCache across calls for as long as the cache
 * stays strongly reachable.
 */
public final class InstanceIdLoader implements Callable {

    public final Context context;
    public final ScheduledExecutorService executor;

    public final FirebaseMessaging messaging;

    public final MessagingMetadata settings;
    public final MessagingRpc logger;

    @Override
    public final Object call() {
        InstanceIdCache instanceIdCache;
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        MessagingMetadata settings = this.settings;
        MessagingRpc logger = this.logger;
        // The class lock makes the check and the creation one step, so two concurrent calls cannot
        // both build a cache here.
        synchronized (InstanceIdCache.class) {
            WeakReference<InstanceIdCache> weakRef = InstanceIdCache.cachedInstance;
            // The reference is weak. Once nothing else holds the cache it may be collected, and
            // the next call builds a new one from the same preferences file.
            instanceIdCache = weakRef != null ? weakRef.get() : null;
            if (instanceIdCache == null) {
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                instanceIdCache = new InstanceIdCache(sharedPreferences, executor);
                // store is written under the instance lock that currentToken also takes, so later
                // synchronized reads see it.
                synchronized (instanceIdCache) {
                    instanceIdCache.store = PreferenceSaver.create(sharedPreferences, executor);
                }
                // Published only after store is set, so a cache reached through cachedInstance
                // never has a null store.
                InstanceIdCache.cachedInstance = new WeakReference(instanceIdCache);
            }
        }
        return new InstanceIdWorker(messaging, settings, instanceIdCache, logger, context, executor);
    }

    public InstanceIdLoader(Context context, MessagingMetadata settings, MessagingRpc logger, FirebaseMessaging messaging, ScheduledThreadPoolExecutor executor) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.settings = settings;
        this.logger = logger;
    }

}
