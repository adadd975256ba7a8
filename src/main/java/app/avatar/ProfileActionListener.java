/*
 * Click handler for HomeFragment that does one of two jobs, chosen by the action code. Code 0
 * gates purchasing on the stored loginUser flag: signed-out users get a non-cancelable sign-in
 * dialog, while signed-in users go to PurchaseActivity and have isfromsetting reset to false.
 * Every other code checks connectivity and either shows the fragment's no-internet dialog or opens
 * AppStoreActivity.
 */
package app.avatar;

import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.AppStoreActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;

import app.callbacks.DialogDismissClickListener;
import util.WindowUtils;
import snackbar.ActionClickListener;
import storage.TinyDb;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the purchase flow; any other value selects the app-store flow.
     */
    public final int action;
    public final HomeFragment profileFragment;

    public ProfileActionListener(HomeFragment fragment, int action) {
        this.action = action;
        this.profileFragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                int i = HomeFragment.STABLE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                
                TinyDb tinyDb = profileFragment.preferences;
                // preferences must be set before any click arrives. When it is null the Kotlin
                // helper throws, and the throw that follows is never reached.
                if (tinyDb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                    throw null;
                }
                
                if (!tinyDb.getBoolean("loginUser")) {
                    Dialog dialog = new Dialog(profileFragment.requireContext());
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowUtils.setBackgroundColor(0, window);
                    }
                    
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    // Because the dialog cannot be cancelled, neither a back press nor an outside
                    // tap closes it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_please_signin);
                    
                    RelativeLayout signInButton = dialog.findViewById(R.id.btn_submit);
                    ImageView closeButton = dialog.findViewById(R.id.closeDialog);
                    
                    signInButton.setOnClickListener(new ActionClickListener(5, dialog, profileFragment));
                    closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 9));
                    
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window window1 = dialog.getWindow();
                    // Copying the window's current attributes means only the size changes. Width
                    // -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, which gives a full-width
                    // dialog as tall as its content.
                    layoutParams.copyFrom(window1 != null ? window1.getAttributes() : null);
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    
                    dialog.show();
                    
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        window2.setAttributes(layoutParams);
                    }
                } else {
                    Intent intent = new Intent(profileFragment.requireContext(), PurchaseActivity.class);
                    profileFragment.startActivity(intent);
                    TinyDb tinyDb1 = profileFragment.preferences;
                    if (tinyDb1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                        throw null;
                    }
                    // The flag is written in the same click handler, right after startActivity and
                    // before the new activity is created.
                    tinyDb1.putBoolean("isfromsetting", false);
                }
                return;
            }
            default: {
                int j = HomeFragment.STABLE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                
                // Connectivity is checked first, so AppStoreActivity opens only when a network is
                // available.
                if (!profileFragment.isNetworkAvailable()) {
                    profileFragment.showNoInternetDialog();
                } else {
                    Intent intent2 = new Intent(profileFragment.requireContext(), AppStoreActivity.class);
                    profileFragment.startActivity(intent2);
                }
                return;
            }
        }
    }
}
