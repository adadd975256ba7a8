package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoaderBaseBinding extends BaseBinding {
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
}
