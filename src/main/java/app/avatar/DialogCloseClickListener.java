package app.avatar;

import android.app.Dialog;
import android.view.View;

import app.callbacks.DialogDismissClickListener;

/** The name GenerateClickListener gives DialogDismissClickListener: the cross closes the dialog. */
public final class DialogCloseClickListener implements View.OnClickListener {
    private final DialogDismissClickListener listener;

    public DialogCloseClickListener(Dialog dialog, int kind) {
        this.listener = new DialogDismissClickListener(dialog, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
