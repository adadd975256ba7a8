// obfuscated name of kotlinx.coroutines' MutableStateFlow(initial); hands each call to one.
package wd

import kotlinx.coroutines.flow.MutableStateFlow

class o_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial), u_2<T>
