/*
 * Holds an avatar generation reply as five nullable strings.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these fields; object is backticked as a Kotlin keyword.
 */
@Keep
data class GeneratedAvatarResponse(
    val created_at: String?,
    val created_by: String?,
    val id: String?,
    val `object`: String?,
    val status: String?
)
