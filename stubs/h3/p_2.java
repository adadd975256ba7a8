package h3;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/** Obfuscated name of billing 5.1.0's PurchasesUpdatedListener: c is onPurchasesUpdated. */
public interface p_2 extends PurchasesUpdatedListener {
    void c(k_2 billingResult, List purchases);

    @Override
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        c(new k_2(billingResult), purchases);
    }
}
