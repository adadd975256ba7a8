// Stands for: the alert-dialog builder that the image-picker library's source dialog is built
// with (the library is not served by any registry). It collects the parameters and creates an
// AppCompat alert dialog from them.
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

public final class DialogBuilder {

    public final DialogParams params;

    public DialogBuilder(Activity activity) {
        this.params = new DialogParams(activity);
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeTextId = textId;
        params.negativeListener = listener;
        return this;
    }

    public AppAlertDialog create() {
        return new AppAlertDialog(params);
    }
}
