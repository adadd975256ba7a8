/*
 * Holds one logo record read from JSON through Gson, each private field bound to a JSON key by its
 * SerializedName annotation. The no-argument constructor goes through the mask constructor, so
 * every field starts null and any key absent from the JSON stays null. equals, hashCode and
 * toString all walk the same nine fields in the same order. Two instances are therefore equal, and
 * hash alike, exactly when every field matches, nulls included. imageURL is the only field with a
 * public getter, and AppStoreModel holds an instance in its logo field.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class AppLogo {
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("imageURL")
    private String imageURL;

    public AppLogo() {
        // Mask 511 is 1+2+4+...+256, so all nine bits are set and each of the nine arguments
        // becomes null; the nulls passed here are never used.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Arguments arrive in the order thumbnail, id, description, title, imageURL, userId,
     * createdAt, updatedAt, version, which is the order equals, hashCode and toString use.
     */
    public AppLogo(String thumbnail, String id, String description, String title, String imageURL, String userId, String createdAt, String updatedAt, Integer num) {
        this.thumbnail = thumbnail;
        this.Id = id;
        this.description = description;
        this.title = title;
        this.imageURL = imageURL;
        this.userId = userId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.version = num;
    }

    // Default-arguments constructor: every bit set in mask replaces the matching argument with null.
    public AppLogo(String thumbnail, String id, String description, String title, String imageURL, String userId, String createdAt, String updatedAt, Integer num, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : thumbnail, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : description, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? null : imageURL, (mask & 32) != 0 ? null : userId, (mask & 64) != 0 ? null : createdAt, (mask & 128) != 0 ? null : updatedAt, (mask & 256) != 0 ? null : num);
    }

    @SerializedName("_id")
    private String Id;

    @SerializedName("description")
    private String description;

    public final String getImageURL() {
        return this.imageURL;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppLogo)) {
            return false;
        }
        AppLogo appLogo = (AppLogo) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a key
        // missing on both sides still matches; the first differing field ends the check.
        if (!Intrinsics.areEqual(this.thumbnail, appLogo.thumbnail) || !Intrinsics.areEqual(this.Id, appLogo.Id) || !Intrinsics.areEqual(this.description, appLogo.description) || !Intrinsics.areEqual(this.title, appLogo.title) || !Intrinsics.areEqual(this.imageURL, appLogo.imageURL) || !Intrinsics.areEqual(this.userId, appLogo.userId) || !Intrinsics.areEqual(this.createdAt, appLogo.createdAt) || !Intrinsics.areEqual(this.updatedAt, appLogo.updatedAt) || !Intrinsics.areEqual(this.version, appLogo.version)) {
            return false;
        }
        return true;
    }

    @SerializedName("title")
    private String title;

    @Override
    public final int hashCode() {
        String thumbnail = this.thumbnail;
        int versionHash = 0;
        int hashThroughThumbnail = (thumbnail == null ? 0 : thumbnail.hashCode()) * 31;
        String id = this.Id;
        int hashThroughId = (hashThroughThumbnail + (id == null ? 0 : id.hashCode())) * 31;
        String description = this.description;
        int hashThroughDescription = (hashThroughId + (description == null ? 0 : description.hashCode())) * 31;
        String title = this.title;
        int hashThroughTitle = (hashThroughDescription + (title == null ? 0 : title.hashCode())) * 31;
        String imageURL = this.imageURL;
        int hashThroughImageURL = (hashThroughTitle + (imageURL == null ? 0 : imageURL.hashCode())) * 31;
        String userId = this.userId;
        int hashThroughUserId = (hashThroughImageURL + (userId == null ? 0 : userId.hashCode())) * 31;
        String createdAt = this.createdAt;
        int hashThroughCreatedAt = (hashThroughUserId + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String updatedAt = this.updatedAt;
        int hashThroughUpdatedAt = (hashThroughCreatedAt + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        Integer version = this.version;
        // version is the last term, so it is added without a final multiply by 31; with only
        // version set to 3 the hash is exactly 3.
        if (version != null) {
            versionHash = version.hashCode();
        }
        return hashThroughUpdatedAt + versionHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, and version appears under the label _v.
        return "AppLogo(thumbnail=" + this.thumbnail + ", Id=" + this.Id + ", description=" + this.description + ", title=" + this.title + ", imageURL=" + this.imageURL + ", userId=" + this.userId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", _v=" + this.version + ")";
    }

    @SerializedName("userId")
    private String userId;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * Boxed Integer, so an absent or null "__v" value stays null rather than becoming 0.
     */
    @SerializedName("__v")
    private Integer version;
}
