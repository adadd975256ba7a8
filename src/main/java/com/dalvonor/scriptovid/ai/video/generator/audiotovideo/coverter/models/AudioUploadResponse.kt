/*
 * Holds the server's reply after an audio upload: the stored audio's id, owner, URL and
 * timestamps.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class AudioUploadResponse(
    val createdAt: String,
    val updatedAt: String,
    val description: String,
    val audioURL: String,
    val _id: String,
    val userId: String,
    val title: String
)
