/*
 * Pairs a device id with a push token; both may be null.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class RequestGuestApi(
    val deviceId: String?,
    val pushToken: String?
)
