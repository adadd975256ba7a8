package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models;

import rb.SerializedName;

/**
 * Holds only the "message" value. With no declared constructor, message starts null.
 */
public final class ModelMsg {
    @SerializedName("message")
    private String message;
}
