/*
 * Click handler for the PurchaseActivity screen, with kind picking its role. Kinds 1 to 4 mark one
 * of four icons as selected and store a product id in selectedProductId. The buy kind reads that
 * field back to launch the purchase and record how many hats the product grants, so selection and
 * buy clicks share state only through activity fields. Kind 0 clears the "isfromsetting" flag in
 * TinyDb before closing the screen.
 */
package app.callbacks;

import android.view.View;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.R;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;

import storage.TinyDb;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {
    // 0: close the screen, 1-4: select a product, anything else: start the purchase
    public final int kind; public final PurchaseActivity activity;
    public PurchaseClickListener(PurchaseActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // tinyDb must be set by the activity before the close button is used; otherwise Kotlin's
        // uninitialized-property exception is thrown and the screen stays open.
        TinyDb tinyDb = activity.tinyDb;
        if (tinyDb != null) {
            tinyDb.putBoolean("isfromsetting", false);
            activity.finish();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tinydb");
            throw null;
        }
                break;
            case 1:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each selection case sets its own icon to selected and the other three to deselect, so
        // exactly one appears chosen after any selection click.
        activity.getBinding().arrowIcon.setImageResource(R.drawable.selected);
        activity.getBinding().leftIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().rightIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().badgeIcon.setImageResource(R.drawable.deselect);
        activity.selectedProductId = "scripttovid_prod_5";
                break;
            case 2:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().arrowIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().leftIcon.setImageResource(R.drawable.selected);
        activity.getBinding().rightIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().badgeIcon.setImageResource(R.drawable.deselect);
        activity.selectedProductId = "scripttovid_prod_6";
                break;
            case 3:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().arrowIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().leftIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().rightIcon.setImageResource(R.drawable.selected);
        activity.getBinding().badgeIcon.setImageResource(R.drawable.deselect);
        activity.selectedProductId = "scripttovid_prod_7";
                break;
            case 4:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().arrowIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().leftIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().rightIcon.setImageResource(R.drawable.deselect);
        activity.getBinding().badgeIcon.setImageResource(R.drawable.selected);
        activity.selectedProductId = "scripttovid_prod_8";
                break;
            default:
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A Java string switch throws NullPointerException if selectedProductId is null, and an id
        // outside these four cases starts no purchase.
        switch (activity.selectedProductId) {
            case "scripttovid_prod_5":
                // purchaseProduct is called before selectedHatCount changes, so anything it reads
                // from that field synchronously still sees the previous count; e.g. choosing the
                // third option (kind 3) calls purchaseProduct("scripttovid_prod_7") and only then
                // sets the count to 10.
                activity.purchaseProduct(activity.selectedProductId);
                activity.selectedHatCount = 3;
                break;
            case "scripttovid_prod_6":
                activity.purchaseProduct(activity.selectedProductId);
                activity.selectedHatCount = 5;
                break;
            case "scripttovid_prod_7":
                activity.purchaseProduct(activity.selectedProductId);
                activity.selectedHatCount = 10;
                break;
            case "scripttovid_prod_8":
                activity.purchaseProduct(activity.selectedProductId);
                activity.selectedHatCount = 20;
                break;
        }
                break;
        }
    }
}
