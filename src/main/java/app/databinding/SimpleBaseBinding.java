/*
 * Lets a binding with no typed view fields build its parent from the view alone; the second
 * constructor passes 0 whatever int it receives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends BaseBinding {

    public SimpleBaseBinding(View view) {
        super(null, view, 0);
    }

    public SimpleBaseBinding(View view, int i) {
        super(null, view, 0);
    }
}
