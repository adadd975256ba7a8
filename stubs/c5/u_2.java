// obfuscated name of com.google.android.exoplayer2.ExoPlayer.Builder; hands each call to it.
package c5;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

public class u_2 {
    final ExoPlayer.Builder builder;
    /** Set by the caller once the builder has been used. */
    public boolean t;

    public u_2(Context context) {
        builder = new ExoPlayer.Builder(context);
    }
}
