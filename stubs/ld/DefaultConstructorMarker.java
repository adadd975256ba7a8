package ld;

/**
 * Obfuscated name of kotlin.jvm.internal.DefaultConstructorMarker: the never-set last parameter
 * that tells a default-arguments constructor apart from the plain one.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
