package observers;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Registers an observer on the activity's lifecycle (ScriptInputFragment registers FragmentCallback 10). */
public final class ActivityObserver {
    private ActivityObserver() {
    }

    public static void register(Activity activity, LifecycleObserver observer) {
        ((LifecycleOwner) activity).getLifecycle().addObserver(observer);
    }
}
