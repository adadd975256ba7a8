package actions;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

/** The name ScriptInputFragment gives dialogs.RetryClickListener: Try again on the no-internet dialog. */
public final class RetryClickListener implements View.OnClickListener {
    private final dialogs.RetryClickListener listener;

    public RetryClickListener(View button, RelativeLayout loaderLayout, Object host, Dialog dialog, int kind) {
        this.listener = new dialogs.RetryClickListener(button, loaderLayout, host, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
