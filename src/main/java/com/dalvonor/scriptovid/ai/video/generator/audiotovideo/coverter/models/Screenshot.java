/*
 * Holds one screenshot record read from JSON through Gson, with the same nine keys as AppLogo but
 * in a different field order: _id first and thumbnail fifth. AppStoreModel keeps a list of these.
 * The no-argument constructor goes through the mask constructor, so every field starts null.
 * equals, hashCode and toString cover all nine fields in declaration order, so instances compare
 * by content. Only imageURL and thumbnail have public getters.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class Screenshot {
    @SerializedName("_id")
    private String Id;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("imageURL")
    private String imageURL;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("userId")
    private String userId;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * Boxed Integer, so a missing "__v" stays null instead of 0.
     */
    @SerializedName("__v")
    private Integer version;

    public Screenshot() {
        // Mask 511 sets all nine bits, 1 through 256, so every argument becomes null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Arguments follow field declaration order, id first and thumbnail fifth, unlike AppLogo whose
     * constructor starts with thumbnail. Passing values in the other class's order would put them
     * into the wrong fields without any error.
     */
    public Screenshot(String id, String description, String title, String imageURL, String thumbnail, String userId, String createdAt, String updatedAt, Integer num) {
        this.Id = id;
        this.description = description;
        this.title = title;
        this.imageURL = imageURL;
        this.thumbnail = thumbnail;
        this.userId = userId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.version = num;
    }

    // Default-arguments constructor: every bit set in mask replaces the matching argument with null.
    public Screenshot(String id, String description, String title, String imageURL, String thumbnail, String userId, String createdAt, String updatedAt, Integer num, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : imageURL, (mask & 16) != 0 ? null : thumbnail, (mask & 32) != 0 ? null : userId, (mask & 64) != 0 ? null : createdAt, (mask & 128) != 0 ? null : updatedAt, (mask & 256) != 0 ? null : num);
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Screenshot)) {
            return false;
        }
        Screenshot screenshot = (Screenshot) obj;
        // Each field pair is compared with Intrinsics.areEqual, which treats two nulls as equal;
        // the first difference ends the check.
        if (!Intrinsics.areEqual(this.Id, screenshot.Id) || !Intrinsics.areEqual(this.description, screenshot.description) || !Intrinsics.areEqual(this.title, screenshot.title) || !Intrinsics.areEqual(this.imageURL, screenshot.imageURL) || !Intrinsics.areEqual(this.thumbnail, screenshot.thumbnail) || !Intrinsics.areEqual(this.userId, screenshot.userId) || !Intrinsics.areEqual(this.createdAt, screenshot.createdAt) || !Intrinsics.areEqual(this.updatedAt, screenshot.updatedAt) || !Intrinsics.areEqual(this.version, screenshot.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.Id;
        int versionHash = 0;
        int hashThroughId = (id == null ? 0 : id.hashCode()) * 31;
        String description = this.description;
        int hashThroughDescription = (hashThroughId + (description == null ? 0 : description.hashCode())) * 31;
        String title = this.title;
        int hashThroughTitle = (hashThroughDescription + (title == null ? 0 : title.hashCode())) * 31;
        String imageURL = this.imageURL;
        int hashThroughImageURL = (hashThroughTitle + (imageURL == null ? 0 : imageURL.hashCode())) * 31;
        String thumbnail = this.thumbnail;
        int hashThroughThumbnail = (hashThroughImageURL + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        String userId = this.userId;
        int hashThroughUserId = (hashThroughThumbnail + (userId == null ? 0 : userId.hashCode())) * 31;
        String createdAt = this.createdAt;
        int hashThroughCreatedAt = (hashThroughUserId + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String updatedAt = this.updatedAt;
        int hashThroughUpdatedAt = (hashThroughCreatedAt + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        Integer version = this.version;
        // version is added last with no multiply, so a Screenshot with only version = 3 hashes to
        // exactly 3.
        if (version != null) {
            versionHash = version.hashCode();
        }
        return hashThroughUpdatedAt + versionHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, and version appears under the label _v.
        return "Screenshot(Id=" + this.Id + ", description=" + this.description + ", title=" + this.title + ", imageURL=" + this.imageURL + ", thumbnail=" + this.thumbnail + ", userId=" + this.userId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", _v=" + this.version + ")";
    }
}
