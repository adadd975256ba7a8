package app.avatar

import android.os.Bundle
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.consumeEach
import events.EventBus

class ImageClickNewCollector(
    private val list:ArrayList<Any>,
    private val presenter: AudioFragment
) {

    /**
     * Runs until the subscription closes; only Bundles holding "imageClickNew" change the
     * presenter.
     */
    suspend fun collect(){
        EventBus.subscribe().consume {
            // the subscription itself is recorded once, not the received elements
            list.add(this)
            consumeEach {
                when (it) {
                    is Bundle -> {
                        if (it.containsKey("imageClickNew")) {
                            presenter.voice =it.getString("imageClickNew") ?: ""
                            presenter.isUploading =it.getBoolean("presenter")
                            // imageId goes to script or to title depending on the flag, and the
                            // other field is cleared.
                            if (presenter.isUploading) {
                                presenter.script = it.getString("imageId") ?: ""
                                presenter.title = ""
                            }else{
                                presenter.title = it.getString("imageId") ?: ""
                                presenter.script = ""
                            }

                        }
                    }
                }
            }
        }
    }

}
