/*
 * Handles clicks for NewsFragment, picking its branch from an action id fixed at construction. Id
 * 0 shows a non-cancellable sign-in dialog when the user is not logged in; otherwise it opens
 * PurchaseActivity. Id 1 opens AppStoreActivity when the network is up, or shows the fragment's
 * no-internet dialog. Any other id dismisses the fragment's zoom dialog.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStoreActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;

import app.callbacks.DialogDismissClickListener;
import util.WindowUtils;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Branch selector: 0 is purchase, 1 is the store, and every other value falls through to the
     * dismiss branch.
     */
    public final int actionId;
    public final NewsFragment owner;

    @Override
    public final void onClick(View btnJustWatched) {
        int i = actionId;



        switch(i) {
            case 0:
                // Reads the stored loginUser flag; a missing key is read as not logged in, so the
                // sign-in dialog appears.
                if (!owner.getTinyDB().getBoolean("loginUser")) {
                    Dialog dialog = new Dialog(owner.requireContext());
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowUtils.setBackgroundColor(0, window);
                    }
                    dialog.requestWindowFeature(1); // Hide title bar
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_please_signin);
                    RelativeLayout btnSubmit = dialog.findViewById(R.id.btn_submit);
                    ImageView closeDialog = dialog.findViewById(R.id.closeDialog);
                    btnSubmit.setOnClickListener(new snackbar.ActionClickListener(6, dialog, owner));
                    closeDialog.setOnClickListener(new DialogDismissClickListener(dialog, 12));
                    // The dialog is stretched to full width with wrap-content height, starting
                    // from the window's current attributes. The attributes are written back only
                    // after show().
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window dialogWindow = dialog.getWindow();
                    layoutParams.copyFrom(dialogWindow != null ? dialogWindow.getAttributes() : null);
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.show();
                    Window dialogWindow2 = dialog.getWindow();
                    if (dialogWindow2 != null) {
                        dialogWindow2.setAttributes(layoutParams);
                    }
                } else {
                    owner.startActivity(new Intent(owner.requireContext(), PurchaseActivity.class));
                    // The isfromsetting flag is cleared each time the purchase screen is opened
                    // from here.
                    owner.getTinyDB().putBoolean("isfromsetting", false);
                }
                break;
            case 1:
                if (!owner.isNetworkAvailable()) {
                    // This check keeps the dialog from being built on a fragment that is no longer
                    // attached, where requireContext() would throw.
                    if (owner.isAdded()) {
                        owner.showNoInternetDialog();
                    }
                } else {
                    owner.startActivity(new Intent(owner.requireContext(), AppStoreActivity.class));
                }
                break;
            default:
                // zoomDialog must be non-null whenever a listener with an id other than 0 or 1
                // is clicked.
                Dialog dialog = owner.zoomDialog;
                dialog.dismiss();
                break;
        }
    }

    public ActionClickListener(NewsFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }
}
