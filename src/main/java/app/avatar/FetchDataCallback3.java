package app.avatar;

import android.view.View;

/**
 * The name ScriptInputFragment gives GenerateClickListener: kinds 0 and 1 the no-internet dialog,
 * 2 and 3 the keyboard, any other the Generate flow. The form is a ScriptFragment2 (Home creates it).
 */
public final class FetchDataCallback3 implements View.OnClickListener {
    private final GenerateClickListener listener;

    public FetchDataCallback3(ScriptInputFragment fragment, int kind) {
        this.listener = new GenerateClickListener((ScriptFragment2) fragment, kind);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
