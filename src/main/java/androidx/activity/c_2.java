package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import contextaware.OnContextAvailableListener;

/**
 * Ignores the supplied context and calls ComponentActivity.h on the stored activity.
 */
public final class c_2 implements OnContextAvailableListener {
    public final ComponentActivity a;

    public c_2(FragmentActivity activity) {
        this.a = activity;
    }

    @Override
    public final void a(Context context) {
        ComponentActivity.h(this.a);
    }
}
