package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep
import rb.b_2

data class LoginUserModel(
    @b_2("_id")
    var Id: String? = null,
    @b_2("firstName")
    var firstName: String? = null,
    @b_2("lastName")
    var lastName: String? = null,
    @b_2("firebaseUserId")
    var firebaseUserId: String? = null,
    @b_2("isGoogleLogin")
    var isGoogleLogin: Boolean? = null,
    @b_2("profileImage")
    var profileImage: profileImages? = null,
    @b_2("FCMToken")
    var FCMToken: ArrayList<String> = arrayListOf(),
    @b_2("userType")
    var userType: String? = null,
    @b_2("isEmailVerified")
    var isEmailVerified: Boolean? = null,
    @b_2("createdAt")
    var createdAt: String? = null,
    @b_2("updatedAt")
    var updatedAt: String? = null,
    @b_2("stars")
    var stars: Int? = null,
    @b_2("magicalHat")
    var magicalHat: Int? = null,
    @b_2("deviceId")
    var deviceId: String? = null,
    @b_2("isRegistered")
    var isRegistered: Boolean? = null,
    @b_2("email")
    var email: String? = null,
    @b_2("isLogin")
    var isLogin: Boolean? = null,
    @b_2("darkMode")
    var darkMode: Boolean? = null,
    @b_2("isGuestLogin")
    var isGuestLogin: Boolean? = null,
    @b_2("feedBackGiven")
    var feedBackGiven: Boolean? = null,
    @b_2("isProUser")
    var isProUser: Boolean? = null
) {
    /** The user's id (_id) under the name PurchaseActivity reads. */
    fun getUserId(): String? = Id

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
