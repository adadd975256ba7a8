package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public final AppCompatImageView userImage;

    /**
     * Keeps the single image view passed in; the field is final and never reassigned.
     */
    public AvatarBaseBinding(View view, AppCompatImageView appCompatImageView) {
        super((Object) null, view, 0);
        this.userImage = appCompatImageView;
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
