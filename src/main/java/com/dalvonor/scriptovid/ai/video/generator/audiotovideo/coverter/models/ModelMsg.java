/*
 * Holds only a JSON "message" string bound by Gson, with no accessor.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models;

import com.google.gson.annotations.SerializedName;

public final class ModelMsg {
    @SerializedName("message")
    private String message;
}
