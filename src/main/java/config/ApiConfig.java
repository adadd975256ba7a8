package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's state shared by every screen: the credit balance (the "magicalHat" count)
 * and the auth token, kept in its own preferences file (logout clears it). MyApp creates the
 * app-wide instance (appServices); the screens' getState() hands that one out.
 */
public class ApiConfig {

    private static final String MAGICAL_HAT = "magicalHat";

    public SharedPreferences iSharedPrefs;

    /** json: the JSON reader MyApp hands in; the state itself stores plain values. */
    public ApiConfig(Context context, Object json) {
        this.iSharedPrefs = context.getSharedPreferences("ApiConfig", Context.MODE_PRIVATE);
    }

    /** The credit balance, or null before it is known. */
    public Integer getCredits() {
        return iSharedPrefs.contains(MAGICAL_HAT) ? Integer.valueOf(iSharedPrefs.getInt(MAGICAL_HAT, 0)) : null;
    }

    public void setMagicalHat(Integer count) {
        if (count == null) {
            iSharedPrefs.edit().remove(MAGICAL_HAT).apply();
        } else {
            iSharedPrefs.edit().putInt(MAGICAL_HAT, count).apply();
        }
    }

    public void saveString(String key, String value) {
        iSharedPrefs.edit().putString(key, value).apply();
    }

    /** A stored string ("" if absent), e.g. the "authToken" the API clients send. */
    public String getString(String key) {
        return iSharedPrefs.getString(key, "");
    }
}
