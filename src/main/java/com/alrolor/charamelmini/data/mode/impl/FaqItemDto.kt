/*
 * Serializable FAQ entry: question, answer and optional speech maps keyed by string, with optional
 * category and image.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class FaqItemDto(
    val categoryId: String? = null,
    val question: Map<String, String>,
    val answer: Map<String, String>,
    val answerImage: String? = null,
    val answerTts: Map<String, SpeechDto>? = null,
)
