/*
 * Holds final references to a profile screen's purchase button, circular avatar image, count text,
 * tab strip and swiping pager. A subclass resolves them and passes them in once, and callers then
 * reach these five views through the fields instead of looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBaseBinding extends BaseBinding {

    public final LinearLayout btnPurchase;

    public final CircleImageView imgProfile;

    public final AppCompatTextView magicalHatCount;

    public final TabLayout tablayout;

    public final ViewPager2 viewpager;

    public ProfileBaseBinding(View view
            , LinearLayout btnPurchase, CircleImageView imgProfile, AppCompatTextView magicalHatCount
            , TabLayout tablayout, ViewPager2 viewpager) {
        super(null, view, 0);
        this.btnPurchase = btnPurchase;
        this.imgProfile = imgProfile;
        this.magicalHatCount = magicalHatCount;
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }
}
