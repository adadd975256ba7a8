package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models;

import rb.SerializedName;

/**
 * Holds only the "_id" value. With no declared constructor, id starts null.
 */
public final class FeedbackData {
    @SerializedName("_id")
    private String id;
}
