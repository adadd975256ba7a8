/*
 * Pairs a Context with a string key in final fields, next to one static raw-typed HashMap shared
 * by all instances.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

public final class ContextHolder
{
    public final Context context;

    public final String key;

    public static final java.util.HashMap cache = new HashMap();

    public ContextHolder(final Context context, final String key) {
        this.context = context;
        this.key = key;
    }
}
