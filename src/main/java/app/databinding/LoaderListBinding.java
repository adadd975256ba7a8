/*
 * Abstract holder for a back image, a loading spinner view and a list. A concrete binding such as
 * AppstoreBinding fills these once, and they are exposed as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class LoaderListBinding extends BaseBinding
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
}
