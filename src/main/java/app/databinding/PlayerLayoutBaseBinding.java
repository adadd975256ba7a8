/*
 * Holds an ImageView and a PlayerView as public final fields, both set once from a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerLayoutBaseBinding extends BaseBinding {
    public final ImageView backImage;
    public final PlayerView playerView;

    public PlayerLayoutBaseBinding(View view, ImageView backImage, PlayerView playerView) {
        super((Object) null, view, 0);
        this.backImage = backImage;
        this.playerView = playerView;
    }
}
