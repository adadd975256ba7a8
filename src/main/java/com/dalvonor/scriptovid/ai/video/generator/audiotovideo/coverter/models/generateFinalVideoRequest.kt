/*
 * Models one video-generation record as nested immutable data classes. The top-level type holds
 * identifiers, timestamps, status and URLs, and nests its config, detected face, output metadata,
 * script and owning user. Every property is nullable and has no default, so each one must be
 * passed when constructing, and readers must handle null for any value.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models

import androidx.annotation.Keep

@Keep
data class generateFinalVideoRequest(
    val audio_url: String?,
    val config: Config?,
    val created_at: String?,
    val created_by: String?,
    val driver_url: String?,
    val duration: Double?,
    val face: Face?,
    val id: String?,
    val metadata: Metadata?,
    val modified_at: String?,
    val name: String?,
    val result_url: String?,
    val description: String?,
    val script: Script?,
    val source_url: String?,
    val started_at: String?,
    val status: String?,
    val subtitles: Boolean?,
    val user: User?,
    val user_id: String?
) {
    @Keep
    data class Config(
        val align_driver: Boolean?,
        val align_expand_factor: Double?,
        val auto_match: Boolean?,
        val driver_expressions: DriverExpressions?,
        val fluent: Boolean?,
        val logo: Logo?,
        val motion_factor: Int?,
        val normalization_factor: Int?,
        val pad_audio: Int?,
        val reduce_noise: Boolean?,
        val result_format: String?,
        val sharpen: Boolean?,
        val stitch: Boolean?
    ) {
        @Keep
        data class DriverExpressions(
            val expressions: List<Expression>?,
            val transition_frames: Int?
        ) {
            @Keep
            data class Expression(
                val expression: String?,
                val intensity: Int?,
                val start_frame: Int?
            )
        }

        @Keep
        data class Logo (
            val position: List<Int>?,
            val url: String?
        )
    }

    /**
     * The types of detection and top_left put no check on list length, so check the size before
     * indexing them.
     */
    @Keep
    data class Face(
        val detect_confidence: Double?,
        val detection: List<Int>?,
        val face_id: Int?,
        val mask_confidence: Int?,
        val overlap: String?,
        val size: Int?,
        val top_left: List<Int>?
    )

    /**
     * size_kib is typed Any?, so check its runtime type before treating it as a number.
     */
    @Keep
    data class Metadata(
        val driver_url: String?,
        val mouth_open: Boolean?,
        val num_faces: Int?,
        val num_frames: Int?,
        val processing_fps: Double?,
        val resolution: List<Int>?,
        val size_kib: Any?
    )

    @Keep
    data class Script(
        val length: Int?,
        val provider: Provider?,
        val ssml: Boolean?,
        val subtitles: Boolean?,
        val type: String?
    ) {
        @Keep
        data class Provider(
            val type: String?,
            val voice_id: String?
        )
    }

    @Keep
    data class User(
        val authorizer: String?,
        val email: String?,
        val features: List<String>?,
        val id: String?,
        val owner_id: String?,
        val plan: String?
    )
}
