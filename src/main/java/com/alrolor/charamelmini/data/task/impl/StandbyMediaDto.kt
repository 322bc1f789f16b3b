package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 미디어 객체를 polymorphic 으로 역직렬화하기 위한 sealed 계층.
 */
@Serializable
sealed interface StandbyMediaDto {
    /** 재생할 미디어가 있는 경로 */
    val mediaPath: String

    /**
     * 이미지 미디어 객체
     *
     * @property mediaPath 미디어가 있는 경로
     * @property ttsText 미디어와 함께 사용하는 TTS 텍스트
     * @property durationSec 표시 시간(초 단위)
     */
    @Serializable
    @SerialName("image")
    data class Image(
        override val mediaPath: String,
        val ttsText: String,
        val durationSec: Long
    ) : StandbyMediaDto

    /**
     * 비디오 미디어 객체
     *
     * @property mediaPath 미디어가 있는 경로
     */
    @Serializable
    @SerialName("video")
    data class Video(
        override val mediaPath: String
    ) : StandbyMediaDto
}
