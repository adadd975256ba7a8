// Stands for: the image-picker library's Cancel button listener of its source dialog (not served
// by any registry): Cancel chooses nothing.
package chooser;

import android.content.DialogInterface;

import picker.PickerDialogListener;

public final class ChooserNegativeListener implements DialogInterface.OnClickListener {

    public final PickerDialogListener listener;

    public ChooserNegativeListener(PickerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onResult(null);
    }
}
