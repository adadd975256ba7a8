package h3;

/**
 * Obfuscated name of billing 5.1.0's ConsumeParams / AcknowledgePurchaseParams: the purchase
 * token (e_2 builds the library's parameters from it).
 */
public final class b_2 {
    public final String a;

    public b_2(String purchaseToken) {
        this.a = purchaseToken;
    }
}
