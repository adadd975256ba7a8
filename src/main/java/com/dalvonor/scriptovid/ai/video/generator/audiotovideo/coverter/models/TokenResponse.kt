/*
 * Wraps a single nullable token string in an immutable value class.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class TokenResponse(
    val token: String?
)
