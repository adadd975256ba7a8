/*
 * Immutable request value holding a description, image id, language and voice settings.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

/**
 * Only magicalHat may be omitted, defaulting to 0; other fields must be passed, even as null.
 */
@Keep
data class GeneratedAvatarImageUploadRequest(
    val description: String?,
    val imageId: String?,
    val language: String?,
    val style: String?,
    val subtitle: Boolean?,
    val type: String?,
    val voiceId: String?,
    val voiceType: String?,
    val magicalHat: Int? = 0,
    val generationType: String?,
)
