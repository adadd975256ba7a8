// obfuscated name of kotlin.jvm.internal.Ref.ObjectRef (one shared value a lambda and its
// listeners hold): Java callers read and write the value as the field `a`, Kotlin callers as `element`.
package ld

class o_2<T> {
    @JvmField
    var a: T? = null

    @Suppress("UNCHECKED_CAST")
    var element: T
        get() = a as T
        set(value) {
            a = value
        }
}
