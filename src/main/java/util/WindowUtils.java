package util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Dialog window helpers. The seven (color, window) names all give the window a plain background
 * of that colour (0 = transparent), so the dialog's own layout shapes it.
 */
public class WindowUtils {

    public static void setBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void applyBackground(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void applyFlags(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void applyWindowFlags(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void setWindowBackground(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void setBackground(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void applyColor(int color, Window window) {
        setBackgroundColor(color, window);
    }

    /** String concatenation as Kotlin's string + does it (a null part reads "null"). */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
