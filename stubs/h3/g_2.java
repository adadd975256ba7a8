package h3;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Obfuscated name of billing 5.1.0's BillingClientStateListener: a is onBillingSetupFinished, f
 * onBillingServiceDisconnected.
 */
public interface g_2 extends BillingClientStateListener {
    void a(k_2 billingResult);

    void f();

    @Override
    default void onBillingSetupFinished(BillingResult billingResult) {
        a(new k_2(billingResult));
    }

    @Override
    default void onBillingServiceDisconnected() {
        f();
    }
}
