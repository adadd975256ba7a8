// Stands for: the image-picker library's dismiss listener of its source dialog (not served by any
// registry). The app passes no dismiss callback, so a dismissal does nothing more.
package chooser;

import android.content.DialogInterface;

public final class ChooserDismissListener implements DialogInterface.OnDismissListener {

    public ChooserDismissListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
