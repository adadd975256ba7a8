/*
 * Keeps one final reference to a presenter list, passed in already resolved by a subclass so
 * callers reach it without an id lookup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PresenterListBaseBinding extends BaseBinding {

    public final RecyclerView presenterRecyclerView;

    public PresenterListBaseBinding(View view
            , RecyclerView presenterRecyclerView) {
        super(null, view, 0);
        this.presenterRecyclerView = presenterRecyclerView;
    }
}
