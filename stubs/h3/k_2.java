package h3;

import com.android.billingclient.api.BillingResult;

/**
 * Obfuscated name of billing 5.1.0's BillingResult as the purchase screen reads it: a is
 * getResponseCode(), b getDebugMessage().
 */
public final class k_2 {
    public final int a;
    public final String b;

    public k_2(BillingResult result) {
        this.a = result.getResponseCode();
        this.b = result.getDebugMessage();
    }
}
