/*
 * Holds the server's reply for an avatar video, whose URL may be absent.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class AvatarsVideoResponse(
    val url: String?
)
