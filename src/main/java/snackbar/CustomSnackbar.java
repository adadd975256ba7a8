/*
 * Builds a bottom bar on Material's BaseTransientBottomBar from a parent view group and a content
 * layout, captures the accessibility service from the parent's context, and makes dismissal
 * callable from outside Material's package.
 */
package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar>
{
    /**
     * Holds the button style attribute first and the text view style attribute second.
     */
    public static final int STYLE_ATTRS[];
    public final AccessibilityManager accessibilityManager;
    public boolean active;

    static 
    {
        STYLE_ATTRS = (new int[] {
            R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle
        });
    }

    public CustomSnackbar(Context context, ViewGroup viewgroup, SnackbarContentLayout snackbarcontentlayout, SnackbarContentLayout snackbarcontentlayout1)
    {
        super(context, viewgroup, snackbarcontentlayout, snackbarcontentlayout1);
        // Looked up from the parent view group's context rather than the context argument;
        // "accessibility" is the name held by Context.ACCESSIBILITY_SERVICE.
        accessibilityManager = (AccessibilityManager)viewgroup.getContext().getSystemService("accessibility");
    }

    /**
     * Widened to public so that ActionClickListener (kind 0), outside Material's package, can end the
     * bar with the action event after running the caller's listener.
     */
    @Override
    public void dispatchDismiss(int event)
    {
        super.dispatchDismiss(event);
    }
}
