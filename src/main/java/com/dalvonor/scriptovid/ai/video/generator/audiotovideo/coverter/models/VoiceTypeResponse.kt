package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

/**
 * The voices of one language: a plain list of items read straight into this type.
 */
class VoiceTypeResponse : ArrayList<VoiceTypeResponse.VoiceTypeResponseItem>() {
    /**
     * voiceType is the only mutable, non-null property, and it defaults to false when not supplied.
     */
    @Keep
    data class VoiceTypeResponseItem(
        val _id: String?,
        val access: String?,
        val createdAt: String?,
        val gender: String?,
        val language: String?,
        val locale: String?,
        val name: String?,
        val provider: String?,
        val styles: List<Any?>?,
        val updatedAt: String?,
        val voiceId: String?,
        var voiceType: Boolean = false,
    )
}
