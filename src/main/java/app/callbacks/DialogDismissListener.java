package app.callbacks;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.internal.Ref;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Ref.ObjectRef dialogRef;

    public DialogDismissListener(int kind, Ref.ObjectRef dialogRef) {
        this.kind = kind;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds just dismiss; dialogRef.element is read only on click, so it must hold a Dialog by
        // then.
        switch (kind) {
            case 0:
                ((Dialog) dialogRef.element).dismiss();
                break;
            default:
                ((Dialog) dialogRef.element).dismiss();
                break;
        }
    }
}
