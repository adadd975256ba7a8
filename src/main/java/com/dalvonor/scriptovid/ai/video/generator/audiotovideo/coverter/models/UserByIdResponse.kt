/*
 * Holds one user's account fields, with a nested profile-image record; every property is nullable,
 * so a caller must handle any field being null.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class UserByIdResponse(
    val FCMToken: List<String>?,
    val _id: String?,
    val createdAt: String?,
    val darkMode: Boolean?,
    val deviceId: String?,
    val email: String?,
    val feedBackGiven: Boolean?,
    val firebaseUserId: String?,
    val firstName: String?,
    val isEmailVerified: Boolean?,
    val isGoogleLogin: Boolean?,
    val isGuestLogin: Boolean?,
    val isLogin: Boolean?,
    val isProUser: Boolean?,
    val isRegistered: Boolean?,
    val lastName: String?,
    val magicalHat: Int?,
    val profileImage: ProfileImage?,
    val updatedAt: String?,
    val userType: String?
) {
    /**
     * Reached only through profileImage, which may itself be null; it is also kept from shrinking.
     */
    @Keep
    data class ProfileImage(
        val __v: Int?,
        val _id: String?,
        val createdAt: String?,
        val description: String?,
        val imageURL: String?,
        val title: String?,
        val updatedAt: String?,
        val userId: String?
    )
}
