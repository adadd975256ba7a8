package app.avatar

import android.os.Bundle
import events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.consumeEach

// Listens for image and background selections and stores them on the screen
fun backgroundImageContinuationBlock(
    imagelist: ArrayList<Any>,
    screen: NewsAudioFragment,
): suspend CoroutineScope.() -> Unit = {
    val channel = EventBus.subscribe()
    channel.consume {
        imagelist.add(channel)
        consumeEach {
            if (it is Bundle) {
                // "imageClick" wins over "BackgroundWithAvtar" when a bundle carries both keys.
                if (it.containsKey("imageClick")) {
                    screen.imagePath = it.getString("imageClick") ?: ""
                    // A presenter pick clears the imageId, so no earlier image id lingers.
                    if (it.getBoolean("presenter")) {
                        // A presenter image id is read but not kept
                        it.getString("imageId")
                        screen.imageId = ""
                    } else {
                        screen.imageId = it.getString("imageId") ?: ""
                    }
                } else if (it.containsKey("BackgroundWithAvtar") && it.getBoolean(
                        "BackgroundWithAvtar"
                    )) {
                    // A background pick sets only imagePath and leaves imageId as it was; a false
                    // flag changes nothing.
                    screen.imagePath = (it.getString("image") ?: "")
                }
            }
        }
    }
}
