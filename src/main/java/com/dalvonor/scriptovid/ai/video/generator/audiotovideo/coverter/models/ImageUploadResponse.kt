/*
 * Holds an uploaded image's record: id, owner, title, description, URL and timestamps.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

/**
 * Every field here is declared non-null.
 */
@Keep
data class ImageUploadResponse(
    val createdAt: String,
    val updatedAt: String,
    val description: String,
    val imageURL: String,
    val _id: String,
    val userId: String,
    val title: String
)
