/*
 * Binds a purchase screen with four priced options, each made of a card, an image and a price
 * text, plus a submit button, a back icon, a header and a divider. The public constructor collects
 * 21 id-mapped views plus the root into a 22-slot array. The private one passes 16 of them to the
 * parent, type-checks the other five and tags the root with this binding. Pending work is held in
 * a lock-guarded flag word, cleared by x0 and tested by y0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;

public final class PremiumBinding extends CardGridBinding {

    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.ivMegicalHat, 1);
        sViewIds.put(R.id.tvText, 2);
        sViewIds.put(R.id.viewLine, 3);
        sViewIds.put(R.id.text1, 4);
        sViewIds.put(R.id.text2, 5);
        sViewIds.put(R.id.premiumItems, 6);
        sViewIds.put(R.id.cardview1, 7);
        sViewIds.put(R.id.magician8, 8);
        sViewIds.put(R.id.tvPrice1, 9);
        sViewIds.put(R.id.cardview2, 10);
        sViewIds.put(R.id.magician16, 11);
        sViewIds.put(R.id.tvPrice2, 12);
        sViewIds.put(R.id.cardview3, 13);
        sViewIds.put(R.id.magician32, 14);
        sViewIds.put(R.id.tvPrice3, 15);
        sViewIds.put(R.id.cardview4, 16);
        sViewIds.put(R.id.magician64, 17);
        sViewIds.put(R.id.tvPrice4, 18);
        sViewIds.put(R.id.btn_premium_submit, 19);
        sViewIds.put(R.id.actionBar, 20);
        sViewIds.put(R.id.imgBackbutton, 21);
    }

    public PremiumBinding(View view) {
        // 22 is one more than the highest slot, 21, which holds the back icon.
        this(view, ViewDataBinding.mapBindings(null, view, 22, null, sViewIds));
    }

    private PremiumBinding(View view, Object[] bindings) {
        // Card slots go in as 7, 10, 13 and 16, image slots as 11, 14, 17 and 8, and price slots
        // as 9, 12, 15 and 18. The parent receives them in exactly this order, so any change to
        // its parameters must be matched here.
        super(view, 
                (RelativeLayout) bindings[19]
, (CardView) bindings[7]
, (CardView) bindings[10]
, (CardView) bindings[13]
, (CardView) bindings[16]
, (AppCompatImageView) bindings[21]
, (ImageView) bindings[11]
, (ImageView) bindings[14]
, (ImageView) bindings[17]
, (ImageView) bindings[8]
, (TextView) bindings[5]
, (TextView) bindings[9]
, (TextView) bindings[12]
, (TextView) bindings[15]
, (TextView) bindings[18]
, (View) bindings[3]);
        // Views without a field are only type-checked
        ConstraintLayout actionBar = (ConstraintLayout) bindings[20];
        AppCompatImageView ivMegicalHat = (AppCompatImageView) bindings[1];
        LinearLayout premiumItems = (LinearLayout) bindings[6];
        TextView text1 = (TextView) bindings[4];
        TextView tvText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R.id.dataBinding, this);
        synchronized (this) {
            // Sets only bit 0 so y0 reports pending work until x0 resets the word.
            mDirtyFlags = 1L;
        }
        B0();
    }

    @Override
    public final void x0() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean y0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
