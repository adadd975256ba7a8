/*
 * Holds only the "_id" value of a JSON object bound by Gson, with no accessor.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models;

import com.google.gson.annotations.SerializedName;

public final class FeedbackData {
    @SerializedName("_id")
    private String id;
}
