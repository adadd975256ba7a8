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
                            presenter.pictureUrl =it.getString("imageClickNew") ?: ""
                            presenter.isPresenter =it.getBoolean("presenter")
                            // imageId goes to presenterId or to photoId depending on the flag, and the
                            // other field is cleared.
                            if (presenter.isPresenter) {
                                presenter.presenterId = it.getString("imageId") ?: ""
                                presenter.photoId = ""
                            }else{
                                presenter.photoId = it.getString("imageId") ?: ""
                                presenter.presenterId = ""
                            }

                        }
                    }
                }
            }
        }
    }

}
