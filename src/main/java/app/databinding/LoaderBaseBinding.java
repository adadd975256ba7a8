package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoaderBaseBinding extends ViewDataBinding {
    /**
     * Holds no view fields; only the root view is passed on.
     */
    public LoaderBaseBinding(View view) {
        super((Object) null, view, 0);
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
