package app.callbacks;

import android.content.DialogInterface;

/**
 * This class is a listener for cancel events.
 * In this case, it's not doing anything.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Every kind ignores the cancel, so no cleanup runs here when the dialog closes.
        switch (this.kind) {
            case 0:
                // Do nothing
                break;
            default:
                // Do nothing
                break;
        }
    }
}
