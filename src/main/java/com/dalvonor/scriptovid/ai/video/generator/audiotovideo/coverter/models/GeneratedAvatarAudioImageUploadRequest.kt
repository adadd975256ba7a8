/*
 * Immutable request value pairing an audio id with an image id plus style, subtitle and generation
 * settings.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class GeneratedAvatarAudioImageUploadRequest(
    val audioId: String?,
    val style: String?,
    val subtitle: Boolean?,
    val type: String?,
    val imageId: String?,
    val magicalHat: Int? = 0,
    val generationType: String?,
)
