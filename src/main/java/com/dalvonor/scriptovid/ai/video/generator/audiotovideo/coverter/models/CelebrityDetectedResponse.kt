package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and carries its key name through SerializedName.
 */
@Keep
data class CelebrityDetectedResponse(
    @SerializedName("description")
    val description: String?,
    @SerializedName("details")
    val details: Details?,
    @SerializedName("kind")
    val kind: String?
) {
    /**
     * celebrity can be null even when details is present.
     */
    data class Details(
        @SerializedName("celebrity")
        val celebrity: String?
    )
}
