/*
 * Models a docent entry as one of two serializable shapes, video or image, each carrying a name
 * and a point of interest.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DocentDataDto {
    val name: String
    val poi: PoiDataDto

    /**
     * When decoding, the class discriminator "video" or "image" picks the subtype, and the name is
     * read from the JSON key docentName.
     */
    @Serializable
    @SerialName("video")
    data class VideoDto(
        @SerialName("docentName")
        override val name: String,
        override val poi: PoiDataDto,
        val videoPath: String,
        val videoThumbnailImagePath: String
    ) : DocentDataDto

    @Serializable
    @SerialName("image")
    data class ImageDto(
        @SerialName("docentName")
        override val name: String,
        override val poi: PoiDataDto,
        val ttsText: String,
        val imagePathList: List<String>
    ) : DocentDataDto
}
