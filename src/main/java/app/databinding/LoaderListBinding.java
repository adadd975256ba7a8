package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base for a screen with a back image, a loading spinner and a list. The subclass supplies each
 * resolved view.
 */
public abstract class LoaderListBinding extends androidx.databinding.ViewDataBinding
{
    public final AppCompatImageView backImage;
    public final SpinKitView loader;
    public final RecyclerView appstoreList;
    public LoaderListBinding(final View root, final AppCompatImageView backImage, final SpinKitView loader, final RecyclerView appstoreList) {
        super(null, root, 0);
        this.backImage = backImage;
        this.loader = loader;
        this.appstoreList = appstoreList;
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
