/*
 * Holds the fields of one magicalHat request as an immutable value; every property is nullable.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class MagicalHatRequest(
    val data: String?,
    val magicalHat: Int?,
    val purchase: String?,
    val receiptId: String?,
    val userId: String?,
    val deviceId : String?
)
