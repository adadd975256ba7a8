/*
 * Inflates activity_login and looks up its three children by id once, so callers use fields
 * instead of findViewById. A field is null if the layout lacks that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

/** View binding of activity_login: the root, the guest and Google sign-in buttons, and the loader. */
public final class ActivityLoginBinding {
    public final LinearLayout root;
    public final LinearLayout btnGuest;
    public final LinearLayout btnGoogle;
    public final ProgressBar loader;

    /**
     * Private, so instances come only from inflate.
     */
    private ActivityLoginBinding(LinearLayout root) {
        this.root = root;
        this.btnGuest = root.findViewById(R.id.btnGuest);
        this.btnGoogle = root.findViewById(R.id.btnGoogle);
        this.loader = root.findViewById(R.id.loader);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as content. The
        // cast throws if the layout's root is not a LinearLayout.
        return new ActivityLoginBinding((LinearLayout) inflater.inflate(R.layout.activity_login, null, false));
    }
}
