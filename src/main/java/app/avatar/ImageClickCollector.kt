/*
 * Updates the home screen's gallery icon from image-click events. It subscribes to EventBus and
 * records the channel in the shared subscriptions list. For each Bundle carrying imageClickNew, it
 * loads that image into galleryIcon with Glide. Collection suspends until the channel closes or
 * the coroutine is cancelled, and consume then cancels the channel.
 */
package app.avatar

import android.os.Bundle
import app.databinding.TabbedLayoutBinding
import com.bumptech.glide.Glide
import events.EventBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.consumeEach

class ImageClickCollector(
    private val subscriptions: ArrayList<ReceiveChannel<Any>>,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    /** The form HomeFragment builds it in, to launch it as a coroutine block. */
    constructor(
        subscriptions: ArrayList<ReceiveChannel<Any>>,
        continuation: Continuation<*>?,
        fragment: HomeFragment
    ) : this(subscriptions, fragment)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        val Url = settings.ServerSettings.media()

        EventBus.subscribe().consume {
            // The channel is stored before collecting begins, so whoever holds the list can reach
            // it while this loop is suspended.
            subscriptions.add(this@consume)
            consumeEach { event ->
                if (event is Bundle) {
                    if (event.containsKey("imageClickNew")) {
                        val image = event.getString("imageClickNew")
                        // The bare base URL means no image was chosen
                        if (image != Url) {
                            Glide.with(fragment.requireContext()).load(
                                image
                            ).into((fragment.binding as TabbedLayoutBinding).galleryIcon)
                        }
                    }
                }
            }
        }
    }
}
