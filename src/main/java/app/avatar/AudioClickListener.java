package app.avatar;

import android.view.View;

/**
 * AudioFragmentClickListener under the name AudioFragment2 uses: mode 0 picks the audio file, 1
 * generates.
 */
public final class AudioClickListener implements View.OnClickListener {
    private final AudioFragmentClickListener listener;

    public AudioClickListener(AudioFragment2 fragment, int mode) {
        this.listener = new AudioFragmentClickListener(fragment, mode);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
