// obfuscated name of kotlinx.coroutines' StateFlow; g() is its value.
package wd

import kotlinx.coroutines.flow.StateFlow

interface u_2<T> : StateFlow<T> {
    fun g(): T = value
}
