// obfuscated name of com.google.android.exoplayer2.ExoPlayer (the player a builder builds); hands each call to it.
package c5;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.source.MediaSource;

public class g0_2 extends ForwardingPlayer {
    private final ExoPlayer player;

    public g0_2(u_2 builder, Object unused) {
        this(builder.builder.build());
    }

    private g0_2(ExoPlayer player) {
        super(player);
        this.player = player;
    }

    public void q(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean g() {
        return player.getPlayWhenReady();
    }

    public void n0(MediaSource mediaSource) {
        player.setMediaSource(mediaSource);
    }

    /** The int is the command code of the seek; only the position reaches the player. */
    public void T(int command, long positionMs) {
        player.seekTo(positionMs);
    }

    public void a() {
        player.prepare();
    }

    public void A(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    public long L() {
        return player.getCurrentPosition();
    }

    public void k0() {
        player.release();
    }
}
