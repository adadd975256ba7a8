/*
 * Keeps one RecyclerView as a public final field, set once from the view that a subclass
 * constructor finds in its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AiPresenterListBaseBinding extends BaseBinding {
    public final RecyclerView presenterList;

    public AiPresenterListBaseBinding(View view, RecyclerView presenterList) {
        super((Object) null, view, 0);
        this.presenterList = presenterList;
    }
}
