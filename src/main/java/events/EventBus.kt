package events

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The in-app event bus. Each event posted (a Bundle) goes to every subscription open at that
 * moment; a subscription ends when its reader cancels it (consume does so when its block ends).
 */
object EventBus {

    private val subscribers = CopyOnWriteArrayList<Channel<Any>>()

    @JvmStatic
    fun subscribe(): ReceiveChannel<Any> {
        val subscription = Channel<Any>(Channel.UNLIMITED)
        subscription.invokeOnClose { subscribers.remove(subscription) }
        subscribers.add(subscription)
        return subscription
    }

    @JvmStatic
    fun send(event: Any) {
        for (subscription in subscribers) {
            subscription.trySend(event)
        }
    }
}
