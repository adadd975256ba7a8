package app.avatar

import android.os.Bundle
import events.Analytics
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.consumeEach

class DownloadCollector(private val subscriptions: ArrayList<ReceiveChannel<Any>>) {

    suspend fun collect() {
        // consume cancels the subscription when the loop ends or throws.
        Analytics.subscribe().consume {
            consumeEach { event ->
                subscriptions.add(this@consume)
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
