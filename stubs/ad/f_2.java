// obfuscated name of kotlin.NotImplementedError (a final class, so an Error with its message).
package ad;

public final class f_2 extends Error {
    public f_2(int unused) {
        super("An operation is not implemented.");
    }
}
