package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.PurchaseActivity;

import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import h3.a_2;
import h3.b_2;
import h3.e_2;
import h3.k_2;

public final class PurchaseResultListener implements h3.n_2, h3.c_2 {
    // 0: handles purchase updates, anything else: handles the result of a purchase query
    public final int kind; public final PurchaseActivity activity;
    public PurchaseResultListener(PurchaseActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }
    @Override
    public final void b(k_2 billingResult) {
        db.a_2.k(activity, "this$0");
        db.a_2.k(billingResult, "billingResult");

        if (billingResult.a == 0) {
            activity.savePurchaseState(true);
            Toast.makeText(activity.getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
            activity.recreate();
        }
    }
    @Override
    public final void a(k_2 result, List purchases) {
        switch (kind) {
            case 0:
        db.a_2.k(activity, "this$0");
        db.a_2.k(result, "result");
        db.a_2.k(purchases, "purchases");

        if (result.a == 0) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                PurchaseActivity purchaseActivity = activity;
                for (Purchase item : (List<Purchase>) purchases) {
                    List skus = item.getSkus();
                    if (db.a_2.b("purchase", (String) kotlin.collections.CollectionsKt.first(skus)) && item.getPurchaseState() == 1) {
                        // start - verify purchase for security
                        String str = item.getOriginalJson();
                        db.a_2.j(str, "purchase.originalJson");
                        String str2 = item.getSignature();
                        db.a_2.j(str2, "purchase.signature");
                        boolean thisValid = false;
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            thisValid = com.bumptech.glide.c_2.y("YOUR_BASE64_ENCODED_PUBLIC_KEY", str);
                        }catch (IOException ignored){
                            thisValid=false;
                        }
                        // end - verify purchase for security
                        if (!thisValid) {
                            Toast.makeText(purchaseActivity.getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            if (item.isAcknowledged()) {
                                // purchase already acknowledged on server!
                                SharedPreferences sharedPreferences = purchaseActivity.getApplicationContext().getSharedPreferences("MyPref", 0);
                                db.a_2.j(sharedPreferences, "applicationContext.getSh\u2026Preferences(PREF_FILE, 0)");
                                boolean remove_ads = sharedPreferences.getBoolean("purchase", false);
                                if (!remove_ads) {
                                    purchaseActivity.savePurchaseState(true);
                                    Toast.makeText(purchaseActivity.getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                                    List skus2 = item.getSkus();
                                    String str3 = (String) kotlin.collections.CollectionsKt.first(skus2);
                                }

                            } else {
                                // acknowledge apk purchase on server if no purchase already acknowledged
                                a_2 acknowledgePurchaseParams = new a_2();
                                String str4 = item.getPurchaseToken();
                                acknowledgePurchaseParams.a = str4;
                                b_2 params = acknowledgePurchaseParams.b();
                                e_2 billingClient = purchaseActivity.billingClient;
                                if (billingClient != null) {
                                    billingClient.a(params, purchaseActivity.acknowledgeListener);
                                } else {
                                    db.a_2.G("billingClient");
                                    throw null;
                                }
                            }
                        }
                    } else if (db.a_2.b("purchase", kotlin.collections.CollectionsKt.first(item.getSkus())) && item.getPurchaseState() == 2) {
                        // purchase is pending
                        Toast.makeText(purchaseActivity.getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                    } else {
                        if (db.a_2.b("purchase", kotlin.collections.CollectionsKt.first(item.getSkus())) && item.getPurchaseState() == 0) {
                            // purchase status is unknown
                            purchaseActivity.savePurchaseState(false);
                            Toast.makeText(purchaseActivity.getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
                break;
            default:
        db.a_2.k(activity, "this$0");
        db.a_2.k(result, "result");
        db.a_2.k(purchases, "purchases");
        if (result.a != 0) {
            // failure
            activity.savePurchaseState(false);
        }
                break;
        }
    }
}
