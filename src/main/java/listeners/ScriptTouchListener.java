package listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Touches on a script field: while the focused field is touched, its parents do not take the
 * gesture, so the text scrolls inside the field. kind names the form (1 ScriptFragment, 2
 * ScriptInputFragment).
 */
public final class ScriptTouchListener implements View.OnTouchListener {
    public final Fragment fragment;
    public final int kind;

    public ScriptTouchListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.hasFocus() && view.getParent() != null) {
            int action = event.getActionMasked();
            boolean held = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            view.getParent().requestDisallowInterceptTouchEvent(held);
        }
        return false;
    }
}
