package util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

/**
 * Dialog window helpers. setBackgroundColor gives the window a plain background of that colour
 * (0 = transparent), so the dialog's own layout shapes it.
 */
public class WindowUtils {

    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** The sign-in dialog (dialog_please_signin), not yet shown: the caller sets its two buttons. */
    public static Dialog signInDialog(Context context) {
        Dialog dialog = new Dialog(context);
        setBackgroundColor(0, dialog.getWindow());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_please_signin);
        return dialog;
    }

    /** Shows the dialog across the screen's width, at its content's height. */
    public static void showFullWidth(Dialog dialog) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /** String concatenation as Kotlin's string + does it (a null part reads "null"). */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
