/*
 * Handles the two buttons of a settings dialog, one leading to sign-in and one to sign-out, and
 * dismisses the dialog in both cases.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDialogClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final Dialog dialog;
    // 0 opens the login screen, 1 logs out
    public final int kind;

    /**
     * Argument order picks the action: activity first builds the logout listener and dialog first
     * builds the login one, so swapping the arguments swaps the behaviour.
     */
    public SettingDialogClickListener(SettingActivity activity, Dialog dialog) {
        this.kind = 1;
        this.activity = activity;
        this.dialog = dialog;
    }

    public SettingDialogClickListener(Dialog dialog, SettingActivity activity) {
        this.kind = 0;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0: {
                int i = SettingActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed before the login screen starts, whereas the logout
                // branch dismisses it only after requestLogout returns.
                this.dialog.dismiss();
                final Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                break;
            }
            default: {
                int i2 = SettingActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.requestLogout();
                this.dialog.dismiss();
            }

        }
    }
}
