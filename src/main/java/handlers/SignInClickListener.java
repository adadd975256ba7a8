package handlers;

import android.view.View;

import snackbar.ActionClickListener;

/**
 * snackbar.ActionClickListener under the name the News tab's purchase button uses for its sign-in
 * dialog (kind 6: dismiss the dialog, open LoginActivity).
 */
public final class SignInClickListener implements View.OnClickListener {
    private final ActionClickListener action;

    public SignInClickListener(int kind, Object target, Object extra) {
        this.action = new ActionClickListener(kind, target, extra);
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
