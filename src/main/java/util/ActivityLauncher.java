/*
 * Builds an explicit Intent for the given screen, copies each key/value pair into it with the
 * putExtra overload that fits the value's runtime type, then starts the screen from the given
 * activity. A value of an unsupported type throws before anything is started.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Opens a screen with extras: start(activity, screen, key to value...) starts the screen with each
 * value put under its key.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /**
     * Pairs are applied in order, so a key given twice keeps its last value. Because put throws
     * before startActivity, one unsupported value means no screen opens at all.
     */
    public static void start(Activity activity, Class<?> screen, Pair<String, ?>... extras) {
        Intent intent = new Intent(activity, screen);
        for (Pair<String, ?> extra : extras) {
            put(intent, extra.getFirst(), extra.getSecond());
        }
        activity.startActivity(intent);
    }

    private static void put(Intent intent, String key, Object value) {
        // A null value is stored as a null String extra, so the key exists but getIntExtra or
        // getBooleanExtra return their defaults. String is tested before CharSequence so plain
        // strings stay String extras.
        if (value == null || value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Boolean) {
            // Boxed Boolean, Integer, Long and Double unbox to the primitive overloads, so the
            // receiver reads them with getBooleanExtra, getIntExtra and the like.
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            // A value that is both Parcelable and Serializable goes in as Parcelable, since that
            // test comes first.
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Extra " + key + " has unsupported type " + value.getClass().getName());
        }
    }
}
