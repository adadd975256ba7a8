// obfuscated name of kotlin.jvm.internal.Lambda (base of the app's lambda classes); hands each call to it.
package ld;

import kotlin.jvm.internal.Lambda;

public abstract class h_2 extends Lambda<Object> {
    protected h_2(int arity) {
        super(arity);
    }
}
