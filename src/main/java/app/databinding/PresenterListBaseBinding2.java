package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PresenterListBaseBinding2 extends BaseBinding {
    public final RecyclerView presenterList;

    /**
     * Keeps the presenter RecyclerView passed in as a final field.
     */
    public PresenterListBaseBinding2(View view, RecyclerView recyclerView) {
        super((Object) null, view, 0);
        this.presenterList = recyclerView;
    }
}
