// Stands for: the image-picker library's row listener of its source dialog (not served by any
// registry): row 0 is the camera, row 1 the gallery; the choice closes the dialog.
package chooser;

import android.view.View;

import dialogs.AppAlertDialog;
import picker.PickerDialogListener;
import provider.ImageProvider;

public final class ChooserClickListener implements View.OnClickListener {

    public final PickerDialogListener listener;
    public final AppAlertDialog dialog;
    public final int row;

    public ChooserClickListener(PickerDialogListener listener, AppAlertDialog dialog, int row) {
        this.listener = listener;
        this.dialog = dialog;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        listener.onResult(row == 0 ? ImageProvider.CAMERA : ImageProvider.GALLERY);
        dialog.dismiss();
    }
}
