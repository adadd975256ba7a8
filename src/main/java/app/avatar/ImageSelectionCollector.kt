/*
 * Subscribes to EventBus and copies selections arriving as Bundles into ScriptFragment fields: an
 * image id, a voice id and type, and a preview path. Keys are checked in the order imageClick,
 * voiceId, BackgroundWithAvtar, so a Bundle with several of them is handled only by the first
 * match. Elements other than Bundles are ignored.
 */
package app.avatar

import android.os.Bundle
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.consumeEach
import events.EventBus

class ImageSelectionCollector(
    private val list:ArrayList<Any>,
    private val presenter:ScriptFragment
) {

    /**
     * Suspends for as long as the subscription delivers elements; consume cancels the channel when
     * its block ends, including when the calling coroutine is cancelled.
     */
    suspend fun collect(){
        EventBus.subscribe().consume {
            // the subscription itself is recorded once, not the received elements
            list.add(this)
            consumeEach {
                when (it) {
                    is Bundle -> {
                        if (it.containsKey("imageClick")) {
                            presenter.imageId = if (it.getBoolean("presenter")) {
                                it.getString("imageId")
                                ""
                            } else {
                                // A missing imageId string is stored as "".
                                it.getString("imageId") ?: ""
                            }

                        }else if(it.containsKey("voiceId")){

                            // Deselecting clears voiceId and voiceType together, so neither keeps a
                            // value from an earlier selection.
                            if(it.getBoolean("isSelected")){
                                presenter.voiceId = it.getString("voiceId") ?: ""
                                presenter.voiceType = it.getString("voiceType") ?: ""
                            }else{
                                presenter.voiceId = ""
                                presenter.voiceType = ""
                            }
                        }else if (it.containsKey("BackgroundWithAvtar") && it.getBoolean("BackgroundWithAvtar")){
                            // The key must be present and true. ResultObserver's dialog later
                            // loads previewPath as the preview image.
                            presenter.previewPath = it.getString("image") ?: ""
                        }
                    }
                }
            }
        }

    }

}
