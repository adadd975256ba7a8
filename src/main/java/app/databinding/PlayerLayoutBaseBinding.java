package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerLayoutBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final PlayerView playerView;

    /**
     * Stores the back image and player view exactly as given; both fields are final, so they never
     * change after this.
     */
    public PlayerLayoutBaseBinding(View view, ImageView imageView, PlayerView playerView) {
        super((Object) null, view, 0);
        this.backImage = imageView;
        this.playerView = playerView;
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /** The root view under the runtime's obfuscated field name, as getRoot() returns it. */
    public final android.view.View k = getRoot();

    /** The bindings name the runtime's executeBindings, hasPendingBindings and requestRebind x0, y0 and B0. */
    protected void x0() {
    }

    protected boolean y0() {
        return false;
    }

    protected final void B0() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        x0();
    }

    @Override
    public boolean hasPendingBindings() {
        return y0();
    }
}
