package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of every binding: executeBindings runs the subclass's x0, hasPendingBindings asks its
 * y0, and B0 requests a rebind.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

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

    // The layouts declare no variables and observe no fields.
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
}
