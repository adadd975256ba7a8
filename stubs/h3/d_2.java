package h3;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Obfuscated name of billing 5.1.0's BillingClient.Builder: a (true) is enablePendingPurchases(),
 * c the PurchasesUpdatedListener, a() build().
 */
public final class d_2 {
    private final Context context;
    public boolean a;
    public PurchasesUpdatedListener c;

    public d_2(Context context) {
        this.context = context;
    }

    public e_2 a() {
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        if (a) {
            builder.enablePendingPurchases();
        }
        return new e_2(builder.setListener(c).build());
    }
}
