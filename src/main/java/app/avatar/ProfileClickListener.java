/*
 * Click handler for ProfileFragment's settings and purchase buttons, chosen by the action code
 * given at construction. Code 0 opens SettingActivity. Any other code checks the stored loginUser
 * flag and then either shows a non-cancelable sign-in dialog or opens PurchaseActivity and resets
 * isfromsetting to false. ProfileFragment gives code 0 to the settings icon and code 1 to the
 * purchase button.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.SettingActivity;

import app.callbacks.DialogDismissClickListener;
import util.WindowUtils;
import snackbar.ActionClickListener;
import storage.TinyDb;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements android.view.View.OnClickListener {
    public final ProfileFragment profileFragment;
    /**
     * 0 is for settings; every other value takes the purchase branch.
     */
    public final int action;

    public ProfileClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.profileFragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int actionType = action;
        ProfileFragment fragment = profileFragment;

        switch (actionType) {
            case 0: {
                int i = ProfileFragment.defaultTag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), SettingActivity.class));
                return;
            }
            default: {
                int i = ProfileFragment.defaultTag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TinyDb tinyDb = fragment.prefs;
                // ProfileFragment sets prefs in onViewCreated before it attaches this listener. If
                // prefs is null here, UninitializedPropertyAccessException is thrown.
                if (tinyDb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                    throw null;
                }

                if (!tinyDb.getBoolean("loginUser")) {
                    Dialog dialog = new Dialog(fragment.requireContext());
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowUtils.setBackgroundColor(0, window);
                    }

                    // 1 is Window.FEATURE_NO_TITLE, and the platform requires it to be requested
                    // before setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_please_signin);

                    RelativeLayout signInButton = dialog.findViewById(R.id.btn_submit);
                    ImageView closeButton = dialog.findViewById(R.id.closeDialog);

                    signInButton.setOnClickListener(new ActionClickListener(10, dialog, fragment));
                    closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 15));

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window window1 = dialog.getWindow();
                    // Starting from the window's own attributes keeps everything except the size.
                    // Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) make the dialog span
                    // the screen width.
                    layoutParams.copyFrom(window1 != null ? window1.getAttributes() : null);
                    layoutParams.width = -1;
                    layoutParams.height = -2;

                    dialog.show();

                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        window2.setAttributes(layoutParams);
                    }

                } else {
                    Intent intent = new Intent(fragment.requireContext(), PurchaseActivity.class);
                    fragment.startActivity(intent);

                    TinyDb tinyDb1 = fragment.prefs;
                    if (tinyDb1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                        throw null;
                    }
                    // The flag is reset right after PurchaseActivity is launched, within the same
                    // click.
                    tinyDb1.putBoolean("isfromsetting", false);
                }
                return;
            }
        }
    }
}
