/*
 * Wraps a single nullable language string.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class LanguageRequest(
    val language: String?
)
