package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small key-value store, one preferences file for every screen (logout clears it).
 * Absent keys read as "" for strings, false for flags and 0 for the recorded audio seconds.
 */
public class TinyDb {

    public final SharedPreferences preferences;

    public TinyDb(Context context) {
        this.preferences = context.getSharedPreferences("TinyDb", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /** Length in seconds of the picked audio, written by NewsAudioFragment under "seconds". */
    public int getSeconds() {
        return preferences.getInt("seconds", 0);
    }
}
