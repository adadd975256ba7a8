/*
 * Keeps final references to a list of generated videos and a layout for the empty state, both
 * supplied already resolved by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GeneratedVideoListBaseBinding extends BaseBinding {

    public final RecyclerView generatedVideoRecyclerView;

    public final LinearLayout noDataLayout;

    public GeneratedVideoListBaseBinding(View view
            , RecyclerView generatedVideoRecyclerView, LinearLayout noDataLayout) {
        super(null, view, 0);
        this.generatedVideoRecyclerView = generatedVideoRecyclerView;
        this.noDataLayout = noDataLayout;
    }
}
