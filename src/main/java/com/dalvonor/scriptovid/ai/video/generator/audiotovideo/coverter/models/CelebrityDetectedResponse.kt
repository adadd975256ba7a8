package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep
import rb.b_2

/**
 * Every field is nullable and carries its key name through b_2.
 */
@Keep
data class CelebrityDetectedResponse(
    @b_2("description")
    val description: String?,
    @b_2("details")
    val details: Details?,
    @b_2("kind")
    val kind: String?
) {
    /**
     * celebrity can be null even when details is present.
     */
    data class Details(
        @b_2("celebrity")
        val celebrity: String?
    )
}
