package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.ContentIconDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @description FAQ 콘텐츠 데이터 DTO
 *              FAQ 아이템의 제목, 아이콘, TTS 음성, 이미지 경로 등을 포함한다.
 */
@Serializable
data class FaqDataDto(
    @SerialName("faqName")
    val name: String,
    val icon: ContentIconDto? = null,
    val ttsText: String,
    val question: String,
    val answer: String,
    val imagePath: String
)
