// Obfuscated names of kotlinx.coroutines.channels.ReceiveChannel: the base classes keep their bus
// subscriptions as Task and cancel each as a TaskBase.
package tasks

import kotlinx.coroutines.channels.ReceiveChannel

typealias Task = ReceiveChannel<Any>

typealias TaskBase = ReceiveChannel<*>
