package h3;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Obfuscated name of billing 5.1.0's AcknowledgePurchaseResponseListener: b is
 * onAcknowledgePurchaseResponse.
 */
public interface c_2 extends AcknowledgePurchaseResponseListener {
    void b(k_2 billingResult);

    @Override
    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        b(new k_2(billingResult));
    }
}
