/*
 * Describes one app listing parsed from JSON by Gson: name, Android and iOS company names and
 * store links, rating, a visibility flag, timestamps, a nested AppLogo and a list of Screenshot
 * entries. The no-argument constructor sets all twelve default bits. As a result the logo starts
 * as an all-null AppLogo and the screenshot list as an empty ArrayList rather than null. Only the
 * name, the Android fields, the logo and the screenshots have getters.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class AppStoreModel {
    @SerializedName("appName")
    private String appName;
    @SerializedName("screenshot")
    private ArrayList<Screenshot> screenshot;
    @SerializedName("androidCompanyName")
    private String androidCompanyName;
    @SerializedName("androidURL")
    private String androidURL;
    @SerializedName("iosCompanyName")
    private String iosCompanyName;
    @SerializedName("iosURL")
    private String iosURL;
    @SerializedName("rating")
    private String rating;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    public AppStoreModel() {
        // 4095 is 2^12 - 1, which sets bits 1 through 2048, so all twelve arguments take their
        // defaults.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public AppStoreModel(String id, String appName, AppLogo appLogo, ArrayList<Screenshot> screenshotList, String androidCompanyName, String androidURL, String iosCompanyName, String iosURL, String rating, Boolean shown, String createdAt, String updatedAt) {
        // Throws at once when the screenshot list is null, so this constructor never stores a null
        // list.
        Intrinsics.checkNotNullParameter(screenshotList, "screenshot");
        this.Id = id;
        this.appName = appName;
        this.logo = appLogo;
        this.screenshot = screenshotList;
        this.androidCompanyName = androidCompanyName;
        this.androidURL = androidURL;
        this.iosCompanyName = iosCompanyName;
        this.iosURL = iosURL;
        this.rating = rating;
        this.isShown = shown;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Default-arguments constructor: every bit set in mask replaces the matching argument with its default.
    public AppStoreModel(String id, String appName, AppLogo appLogo, ArrayList screenshotList, String androidCompanyName, String androidURL, String iosCompanyName, String iosURL, String rating, Boolean shown, String createdAt, String updatedAt, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 (4 + 8) keeps every other argument as passed but builds a fresh AppLogo
        // with mask 511 and a new empty list, so each instance gets its own objects.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : appName, (mask & 4) != 0 ? new AppLogo(null, null, null, null, null, null, null, null, null, 511, null) : appLogo, (mask & 8) != 0 ? new ArrayList() : screenshotList, (mask & 16) != 0 ? null : androidCompanyName, (mask & 32) != 0 ? null : androidURL, (mask & 64) != 0 ? null : iosCompanyName, (mask & 128) != 0 ? null : iosURL, (mask & 256) != 0 ? null : rating, (mask & 512) != 0 ? null : shown, (mask & 1024) != 0 ? null : createdAt, (mask & 2048) != 0 ? null : updatedAt);
    }

    @SerializedName("_id")
    private String Id;
    @SerializedName("isShown")
    private Boolean isShown;
    @SerializedName("logo")
    private AppLogo logo;

    public final String getAndroidCompanyName() {
        return this.androidCompanyName;
    }

    public final String getAndroidURL() {
        return this.androidURL;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final AppLogo getLogo() {
        return this.logo;
    }

    /**
     * Returns the stored list itself, so any change a caller makes shows up in this model.
     */
    public final ArrayList<Screenshot> getScreenshot() {
        return this.screenshot;
    }
}
