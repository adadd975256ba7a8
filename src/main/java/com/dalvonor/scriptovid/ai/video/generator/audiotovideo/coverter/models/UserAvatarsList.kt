/*
 * Models a list of user avatar entries; the class itself extends ArrayList, so each element is one
 * item with nullable ids, URLs and text.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

class UserAvatarsList : ArrayList<UserAvatarsList.UserAvatarsListItem>(){
    /**
     * isPresenter and isAudio default to false when not passed; audioId and voice are typed Any?,
     * so they accept values of any type.
     */
    @Keep
    data class UserAvatarsListItem(
        val _id: String?,
        val audioId: Any?,
        val createdAt: String?,
        val description: String?,
        val generatedAvatarURL: String?,
        val imageId: ImageId?,
        val presenterId: presenter?,
        val language: String?,
        val talkId: String?,
        val updatedAt: String?,
        val userId: String?,
        val generationType : String?,
        val voice : Any?,
        val isPresenter : Boolean? = false,
        val isAudio : Boolean? = false
    ){
        @Keep
        data class ImageId(
            val imageURL: String?
        )
        @Keep
        data class presenter(
            val imageURL: String?
        )

    }
}
