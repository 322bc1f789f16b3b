/*
 * Models docent entries as a sealed serializable type, so kotlinx.serialization picks the image or
 * video variant by its serial name while callers read shared fields through the interface.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.PoiDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DocentDataDto {
    val name: String
    val poi: PoiDataDto
    val ttsText: String
    val userTimeoutSec: Int
    val autoContinue: Boolean

    /**
     * Discriminator value image; the shared name comes from the docentName key.
     */
    @SerialName("image")
    @Serializable
    data class ImageDto(
        @SerialName("docentName")
        override val name: String,
        override val poi: PoiDataDto,
        override val ttsText: String,
        val descText: String,
        val imagePathList: List<String>,
        override val userTimeoutSec: Int,
        override val autoContinue: Boolean
    ) : DocentDataDto

    /**
     * Discriminator value video; muteAudio may be missing and defaults to false, while other
     * fields are required.
     */
    @SerialName("video")
    @Serializable
    data class VideoDto(
        @SerialName("docentName")
        override val name: String,
        override val poi: PoiDataDto,
        override val ttsText: String,
        val videoPath: String,
        val videoThumbnailImagePath: String,
        val muteAudio: Boolean = false,
        override val userTimeoutSec: Int,
        override val autoContinue: Boolean
    ) : DocentDataDto
}
