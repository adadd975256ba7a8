package events

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The in-app event bus. Each event posted (a Bundle) goes to every subscription open at that
 * moment; a subscription ends when its reader cancels it (consume does so when its block ends).
 */
object Analytics {

    private val subscribers = CopyOnWriteArrayList<Channel<Any>>()

    /** The receive side under the names its readers use: bus, channel, events. */
    class Subscriptions internal constructor() {
        fun openSubscription(): ReceiveChannel<Any> = subscribe()
    }

    @JvmField
    val bus = Subscriptions()

    @JvmField
    val channel = bus

    @JvmField
    val events = bus

    @JvmStatic
    fun subscribe(): ReceiveChannel<Any> {
        val subscription = Channel<Any>(Channel.UNLIMITED)
        subscription.invokeOnClose { subscribers.remove(subscription) }
        subscribers.add(subscription)
        return subscription
    }

    @JvmStatic
    fun eventChannel(): ReceiveChannel<Any> = subscribe()

    @JvmStatic
    fun send(event: Any) {
        for (subscription in subscribers) {
            subscription.trySend(event)
        }
    }

    @JvmStatic
    fun log(event: Any) = send(event)

    @JvmStatic
    fun logEvent(event: Any) = send(event)

    @JvmStatic
    fun track(event: Any) = send(event)

    @JvmStatic
    fun logTimestamp(event: Any) = send(event)
}
