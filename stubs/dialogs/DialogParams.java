// Stands for: the parameters of the alert-dialog builder that the image-picker library's source
// dialog is built with (the library is not served by any registry).
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogParams {

    public final Context context;
    public CharSequence title;
    public android.view.View view;
    public int negativeTextId;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;

    DialogParams(Context context) {
        this.context = context;
    }
}
