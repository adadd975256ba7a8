/*
 * Base for bindings that keep no view fields and only forward the root view upward.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoaderBaseBinding extends BaseBinding {
    public LoaderBaseBinding(View view) {
        super((Object) null, view, 0);
    }
}
