// Stands for: the alert dialog that the image-picker library's source dialog is (the library is
// not served by any registry): an AppCompat AlertDialog set up from the builder's parameters.
package dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class AppAlertDialog extends AlertDialog {

    AppAlertDialog(DialogParams params) {
        super(params.context);
        setTitle(params.title);
        if (params.view != null) {
            setView(params.view);
        }
        if (params.negativeListener != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, params.context.getText(params.negativeTextId), params.negativeListener);
        }
        setOnCancelListener(params.onCancelListener);
        setOnDismissListener(params.onDismissListener);
    }
}
