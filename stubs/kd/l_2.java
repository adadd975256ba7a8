// obfuscated name of kotlin.jvm.functions.Function1 (as implemented by the app's lambda classes); hands each call to it.
package kd;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
}
