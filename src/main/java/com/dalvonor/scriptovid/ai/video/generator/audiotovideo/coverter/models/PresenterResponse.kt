/*
 * Models a list of presenter entries; the class itself extends ArrayList, so callers iterate it
 * directly.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

class PresenterResponse : ArrayList<PresenterResponse.PresenterResponseItem>(){
    @Keep
    data class PresenterResponseItem(
        val _id: String?,
        val aiPresenter: Boolean?,
        val createdAt: String?,
        val imageURL: String?,
        val presenterName: String?,
        val thumbnail: String?,
        val updatedAt: String?,
        val newsPresenterType: String?
    )
}
