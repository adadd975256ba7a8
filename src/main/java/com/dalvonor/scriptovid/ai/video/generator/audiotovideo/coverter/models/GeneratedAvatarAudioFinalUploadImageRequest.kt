/*
 * Request body like the presenter request, but it names an uploaded image by imageId; magicalHat
 * defaults to 0 when omitted.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class GeneratedAvatarAudioFinalUploadImageRequest(
    val audioId: String?,
    val style: String?,
    val subtitle: Boolean?,
    val type: String?,
    val imageId: String?,
    val magicalHat:Int?=0,
    val generationType:String?
)
