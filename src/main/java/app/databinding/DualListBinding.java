package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for two stacked lists. The subclass passes the top list first.
 */
public abstract class DualListBinding extends androidx.databinding.ViewDataBinding
{
    public final RecyclerView topRecycler;
    public final RecyclerView bottomRecycler;
    public DualListBinding(final View root, final RecyclerView topRecycler, final RecyclerView bottomRecycler) {
        super(null, root, 0);
        this.topRecycler = topRecycler;
        this.bottomRecycler = bottomRecycler;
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
