/*
 * Matches the audio-plus-image request, but carries a presenterId in place of the imageId.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class GeneratedAvatarAudioRequest(
    val audioId: String?,
    val style: String?,
    val subtitle: Boolean?,
    val type: String?,
    val presenterId: String?,
    val magicalHat: Int? = 0,
    val generationType: String?,
)
