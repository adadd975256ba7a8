package app.avatar

import android.os.Bundle
import events.EventBus
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.consumeEach

class DownloadCollector(private val subscriptions: ArrayList<ReceiveChannel<Any>>) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** As ProfileFragment creates it: its subscription list and no completion yet. */
    @Suppress("UNCHECKED_CAST")
    constructor(subscriptions: ArrayList<Any>, completion: Continuation<*>?) :
        this(subscriptions as ArrayList<ReceiveChannel<Any>>)

    /** The coroutine body ProfileFragment launches: collect(). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun collect() {
        // consume cancels the subscription when the loop ends or throws.
        EventBus.subscribe().consume {
            subscriptions.add(this@consume)
            consumeEach { event ->
                if (event is Bundle) {
                    if (event.containsKey("Download")) {
                        // The flag is read but its value is not used
                        event.getBoolean("Download")
                    }
                }
            }
        }
    }
}
