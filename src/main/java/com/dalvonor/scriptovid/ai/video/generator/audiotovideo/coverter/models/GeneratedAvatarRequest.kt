/*
 * Same fields as the description-plus-image request, with presenterId replacing imageId.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

/**
 * Keep retains this class and its members through code shrinking.
 */
@Keep
data class GeneratedAvatarRequest(
    val description: String?,
    val language: String?,
    val style: String?,
    val subtitle: Boolean?,
    val type: String?,
    val voiceId: String?,
    val voiceType: String?,
    val presenterId: String?,
    val magicalHat: Int? = 0,
    val generationType: String?,
)
