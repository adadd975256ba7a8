/*
 * A Kotlin no-argument lambda object that returns the application-wide ApiConfig held in MyApp's
 * pref field. It is usable wherever a Function0 is expected. The three shared instances differ
 * only in kind, and every kind, in both invoke and getPreferences, reads the same
 * MyApp.Companion.getInstance().pref, so they all yield the same object.
 */
package app.callbacks;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.MyApp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import config.ApiConfig;

public final class PreferencesProvider extends Lambda implements Function0 {

    public static final PreferencesProvider SHARED_PREF_A = new PreferencesProvider(0);

    public static final PreferencesProvider SHARED_PREF_B = new PreferencesProvider(1);

    public static final PreferencesProvider SHARED_PREF_C = new PreferencesProvider(2);

    public final int kind;

    public final ApiConfig getPreferences() {
        ApiConfig pref;
        switch (kind) {
            case 0:
                pref = MyApp.Companion.getInstance().pref;
                // If pref has not been assigned yet, Kotlin's uninitialised-property exception is
                // thrown, so callers must not reach this before MyApp has set pref.
                if (pref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                }
                return pref;
            case 1:
                pref = MyApp.Companion.getInstance().pref;
                if (pref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                }
                return pref;
            default:
                pref = MyApp.Companion.getInstance().pref;
                if (pref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                }
                return pref;
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return getPreferences();
            case 2:
                return getPreferences();
            default:
                return getPreferences();
        }
    }

    public PreferencesProvider(int kind) {
        super(0);
        this.kind = kind;
    }
}
