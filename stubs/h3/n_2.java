package h3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Obfuscated name of billing 5.1.0's PurchasesResponseListener: a is onQueryPurchasesResponse. */
public interface n_2 extends PurchasesResponseListener {
    void a(k_2 billingResult, List purchases);

    @Override
    default void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        a(new k_2(billingResult), purchases);
    }
}
