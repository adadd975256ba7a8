/*
 * Concrete binding for a screen with a back image, a loading spinner and an app list. mapBindings
 * fills a slot array using the static id table, and the private constructor casts those slots into
 * the LoaderListBinding fields. With no bound variables, dirtyFlags only records whether the first
 * binding pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class AppstoreBinding extends LoaderListBinding
{
    // Binding index of each view id in the layout
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        viewIdMap = new SparseIntArray();
        AppstoreBinding.viewIdMap.put(R.id.actionBar, 1);
        AppstoreBinding.viewIdMap.put(R.id.imgBack, 2);
        AppstoreBinding.viewIdMap.put(R.id.loader, 3);
        AppstoreBinding.viewIdMap.put(R.id.recyclerViewAppstore, 4);
    }
    public AppstoreBinding(final View root) {
        // Five slots give index 0 to the root and 1 to 4 to the table's ids, so
        // recyclerViewAppstore, mapped to 4, ends up as array[4], the list.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, AppstoreBinding.viewIdMap));
    }

    private AppstoreBinding(final View root, final Object[] array) {
        super(root, (AppCompatImageView)array[2], (SpinKitView)array[3], (RecyclerView)array[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Keeping the binding under the dataBinding tag key lets lookups from the root view find
        // this instance.
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
