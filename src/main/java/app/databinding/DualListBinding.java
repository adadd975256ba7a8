/*
 * Abstract holder for two RecyclerViews, top and bottom, each stored once in a final field from
 * the constructor arguments.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBinding extends BaseBinding
{
    public final RecyclerView topRecycler;
    public final RecyclerView bottomRecycler;
    public DualListBinding(final View root, final RecyclerView topRecycler, final RecyclerView bottomRecycler) {
        super(null, root, 0);
        this.topRecycler = topRecycler;
        this.bottomRecycler = bottomRecycler;
    }
}
