/*
 * When run, removes one layout from the screen with View.GONE, so it no longer takes space, and
 * enables a second layout so it accepts input again.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

public final class HideAndEnableRunnable implements Runnable {
    public final int kind;
    public final RelativeLayout hideTarget;
    public final RelativeLayout enableTarget;

    public HideAndEnableRunnable(RelativeLayout hideTarget, RelativeLayout enableTarget, int kind) {
        this.kind = kind;
        this.hideTarget = hideTarget;
        this.enableTarget = enableTarget;
    }

    @Override
    public final void run() {
        hideTarget.setVisibility(View.GONE);
        enableTarget.setEnabled(true);
    }
}
