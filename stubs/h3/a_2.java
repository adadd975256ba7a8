package h3;

/**
 * Obfuscated name of billing 5.1.0's parameter builders as the purchase screen uses them (consume,
 * acknowledge and purchase query): a holds the purchase token or the product type, b() builds.
 */
public final class a_2 {
    public String a;

    public a_2() {
    }

    public a_2(a_2 builder) {
        this.a = builder.a;
    }

    public b_2 b() {
        return new b_2(a);
    }
}
