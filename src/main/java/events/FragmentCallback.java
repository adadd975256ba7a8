package events;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

/**
 * The observer a screen registers on its activity through observers.ActivityObserver (kind 10:
 * the script form). It observes without acting.
 */
public final class FragmentCallback implements LifecycleObserver {
    public final Fragment fragment;
    public final int kind;

    public FragmentCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
