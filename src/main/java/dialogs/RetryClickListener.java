package dialogs;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import ads.BaseAdActivity;
import ads.BaseAdFragment;
import app.callbacks.HideAndEnableRunnable;

/**
 * Try again on the no-internet dialog. The button is disabled and the loader shown; after a short
 * wait the loader goes and the button is enabled again (HideAndEnableRunnable), and the dialog is
 * dismissed when the host finds the network back. host is the screen that showed the dialog: a
 * BaseAdActivity (kind 2, MainActivity) or a BaseAdFragment.
 */
public final class RetryClickListener implements View.OnClickListener {
    /** How long the loader shows before the network is checked again. */
    public static final long CHECK_DELAY_MS = 1500L;

    public final View button;
    public final RelativeLayout loaderLayout;
    public final Object host;
    public final Dialog dialog;
    public final int kind;

    public RetryClickListener(View button, RelativeLayout loaderLayout, Object host, Dialog dialog, int kind) {
        this.button = button;
        this.loaderLayout = loaderLayout;
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        loaderLayout.setVisibility(View.VISIBLE);
        button.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(this::check, CHECK_DELAY_MS);
    }

    private void check() {
        new HideAndEnableRunnable(loaderLayout, (RelativeLayout) button, kind).run();
        if (isNetworkAvailable()) {
            dialog.dismiss();
        }
    }

    private boolean isNetworkAvailable() {
        if (host instanceof BaseAdActivity) {
            return ((BaseAdActivity) host).isNetworkAvailable();
        }
        return ((BaseAdFragment) host).isNetworkAvailable();
    }
}
