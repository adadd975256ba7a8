package app.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final ld.o_2 dialogRef;

    public DialogDismissListener(int kind, ld.o_2 dialogRef) {
        this.kind = kind;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds just dismiss; dialogRef.a is read only on click, so it must hold a Dialog by
        // then.
        switch (kind) {
            case 0:
                ((Dialog) dialogRef.a).dismiss();
                break;
            default:
                ((Dialog) dialogRef.a).dismiss();
                break;
        }
    }
}
