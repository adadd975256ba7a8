package clicks;

import android.app.Dialog;
import android.view.View;

import app.callbacks.DialogDismissClickListener;

/** The name ProfileClickListener gives DialogDismissClickListener: the cross closes the dialog. */
public final class DismissClickListener implements View.OnClickListener {
    private final DialogDismissClickListener listener;

    public DismissClickListener(Dialog dialog, int kind) {
        this.listener = new DialogDismissClickListener(dialog, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
