package h3;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Obfuscated name of billing 5.1.0's BillingClient as the purchase screen calls it; hands each
 * call to the client: a consumeAsync / acknowledgePurchase, c startConnection, g
 * queryPurchasesAsync, endConnection.
 */
public final class e_2 {
    public final BillingClient client;

    public e_2(BillingClient client) {
        this.client = client;
    }

    public void a(b_2 params, ConsumeResponseListener listener) {
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(params.a).build(), listener);
    }

    public void a(b_2 params, c_2 listener) {
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.a).build(), listener);
    }

    public void c(g_2 listener) {
        client.startConnection(listener);
    }

    public void g(String productType, n_2 listener) {
        client.queryPurchasesAsync(productType, listener);
    }

    public void endConnection() {
        client.endConnection();
    }
}
