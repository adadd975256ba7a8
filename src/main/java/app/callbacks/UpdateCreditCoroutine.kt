/*
 * Runs a subscription loop on the app's EventBus. Whenever a bundle carries UpdateCredit=true, it
 * recreates MainActivity and requests the current user again through ApiClient, handing the reply
 * to UpdateResultHandler.
 */
package app.callbacks

import android.os.Bundle
import events.EventBus
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.MainActivity
import kotlinx.coroutines.channels.consume
import network.callbacks.ApiClient
import client.ApiClientBuilder

class UpdateCreditCoroutine(
    private val collected: ArrayList<Any>,
    private val activity: MainActivity
) {
    // Listens for events and reloads the user's credits when an "UpdateCredit" bundle arrives
    suspend fun run() {
        // consume cancels the channel once the block ends or throws, so this loop suspends between
        // events until the channel closes or the coroutine is cancelled.
        EventBus.subscribe().consume {
            // The channel itself is stored in collected, giving whoever owns that list a handle to
            // it.
            collected.add(this)
            for (collectedElement in this) {
                if (collectedElement is Bundle) {
                    if (collectedElement.containsKey("UpdateCredit")) {
                        // Bundles without the key, or with it set to false, are skipped.
                        if (collectedElement.getBoolean("UpdateCredit")) {
                            activity.recreate()
                            // A null loginUser falls back to an empty id for the request.
                            ApiClient(
                                ApiClientBuilder(
                                    activity,
                                    activity.getState()
                                )
                                    .build()
                            ).getUser(
                                activity.loginUser?.Id ?: "",
                                UpdateResultHandler(activity, 1)
                            )
                        }
                    }
                }
            }
        }
    }
}
