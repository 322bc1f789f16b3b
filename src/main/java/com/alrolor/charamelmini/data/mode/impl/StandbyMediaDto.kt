/*
 * Serializable standby media that is either a timed image sequence or a video with an audio mute
 * flag.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, the "image" or "video" SerialName selects which subclass is built.
 */
@Serializable
sealed interface StandbyMediaDto {
    @Serializable @SerialName("image") data class Image(
        val pathList: List<String>, val durationSec: Long
    ): StandbyMediaDto
    @Serializable @SerialName("video") data class Video(
        val path: String, val muteAudio: Boolean
    ): StandbyMediaDto
}
