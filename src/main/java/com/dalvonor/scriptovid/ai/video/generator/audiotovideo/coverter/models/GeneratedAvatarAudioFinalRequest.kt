/*
 * Request body pairing an audio id with style, subtitle, type and a presenter id; magicalHat
 * defaults to 0 when omitted.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class GeneratedAvatarAudioFinalRequest(
    val audioId: String?,
    val style: String?,
    val subtitle: Boolean?,
    val type: String?,
    val presenterId:String?,
    val magicalHat:Int?=0,
    val generationType:String?
)
