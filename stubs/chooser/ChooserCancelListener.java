// Stands for: the image-picker library's cancel listener of its source dialog (not served by any
// registry): a cancelled dialog chooses nothing.
package chooser;

import android.content.DialogInterface;

import picker.PickerDialogListener;

public final class ChooserCancelListener implements DialogInterface.OnCancelListener {

    public final PickerDialogListener listener;

    public ChooserCancelListener(PickerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onResult(null);
    }
}
