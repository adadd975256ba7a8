/*
 * Models a user's account record as read from JSON: identity, login flags, profile image, counters
 * and settings. Each property is bound to its JSON key through SerializedName, and the nested
 * profileImages type holds the profile picture's own record. Every parameter has a default, so
 * Kotlin also emits a no-argument constructor, and most values start as null rather than a made-up
 * value.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * FCMToken is the only list and defaults to an empty list, not null; Id is filled from the _id
 * key.
 */
data class LoginUserModel(
    @SerializedName("_id")
    var Id: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("firebaseUserId")
    var firebaseUserId: String? = null,
    @SerializedName("isGoogleLogin")
    var isGoogleLogin: Boolean? = null,
    @SerializedName("profileImage")
    var profileImage: profileImages? = null,
    @SerializedName("FCMToken")
    var FCMToken: ArrayList<String> = arrayListOf(),
    @SerializedName("userType")
    var userType: String? = null,
    @SerializedName("isEmailVerified")
    var isEmailVerified: Boolean? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("stars")
    var stars: Int? = null,
    @SerializedName("magicalHat")
    var magicalHat: Int? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("isRegistered")
    var isRegistered: Boolean? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("isLogin")
    var isLogin: Boolean? = null,
    @SerializedName("darkMode")
    var darkMode: Boolean? = null,
    @SerializedName("isGuestLogin")
    var isGuestLogin: Boolean? = null,
    @SerializedName("feedBackGiven")
    var feedBackGiven: Boolean? = null,
    @SerializedName("isProUser")
    var isProUser: Boolean? = null
) {
    /** The user's id (_id) under the name PurchaseActivity reads. */
    fun getUserId(): String? = Id

    /**
     * Unlike the outer user fields, these strings default to empty rather than null; Keep stops
     * shrinking from renaming them.
     */
    @Keep
    data class profileImages(
        var _id: String = "",
        var description: String = "",
        var imageURL: String = "",
        var userId: String = "",
        var createdAt: String = "",
        var updatedAt: String = ""
    )
}
