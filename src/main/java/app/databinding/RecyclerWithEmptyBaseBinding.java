/*
 * Holds a RecyclerView and a LinearLayout as public final fields set once by a subclass. The
 * constructor takes the RecyclerView first.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerWithEmptyBaseBinding extends BaseBinding {
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;

    public RecyclerWithEmptyBaseBinding(View view, RecyclerView recyclerView, LinearLayout emptyLayout) {
        super((Object) null, view, 0);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }
}
