/*
 * Handles the billing setup result for a PurchaseActivity: when the code a equals 7, it queries
 * the activity's billing client for "inapp" purchases and routes the reply to a kind-2
 * PurchaseResultListener, which calls savePurchaseState(false) if that query fails.
 */
package app.callbacks;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;

import h3.a_2;
import h3.e_2;
import h3.k_2;

public final class BillingSetupListener implements h3.g_2 {
    public final PurchaseActivity activity;
    public BillingSetupListener(PurchaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void f() {
    }
    @Override
    public final void a(k_2 billingResult) {
        db.a_2.k(billingResult, "billingResult");
        if (billingResult.a == 7) {
            // show items in the client that already purchased.
            a_2 queryPurchase = new a_2();
            queryPurchase.a = "inapp";
            a_2 query = new a_2(queryPurchase);
            e_2 billingClient = activity.billingClient;
            if (billingClient != null) {
                billingClient.g(query.a, new PurchaseResultListener(activity,2));
            } else {
                // Reached only when billingClient was never assigned; the branch ends in an
                // exception and no query is sent.
                db.a_2.G("billingClient");
                throw null;
            }
        }
    }
}
