/*
 * Returns a coroutine block that subscribes to EventBus and, for each Bundle carrying
 * "imageClickNew", writes the picture URL, the presenter flag and one id onto the fragment; other
 * events pass untouched. The subscribed channel is put in imagelist, and consume cancels it once
 * the loop ends.
 */
package app.avatar

import android.os.Bundle
import events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.consumeEach

// Listens for image selections and stores the picked image on the fragment
fun imageClicksContinuationBlock(
    imagelist: ArrayList<Any>,
    fragment: ScriptInputFragment,
): suspend CoroutineScope.() -> Unit = {
    val channel = EventBus.subscribe()
    channel.consume {
        imagelist.add(channel)
        consumeEach {
            if (it is Bundle) {
                if (it.containsKey("imageClickNew")) {
                    fragment.pictureUrl = it.getString("imageClickNew") ?: ""
                    val Presenter = (it.getBoolean("presenter"))
                    fragment.isPresenter = Presenter
                    // Only one id keeps the "imageId" value: with presenter true and imageId "p7",
                    // presenterId becomes "p7" and imageId becomes "".
                    if (Presenter) {
                        fragment.presenterId = it.getString("imageId") ?: ""
                        fragment.imageId = ""
                    } else {
                        fragment.imageId = it.getString("imageId") ?: ""
                        fragment.presenterId = ""
                    }
                }
            }
        }
    }
}
