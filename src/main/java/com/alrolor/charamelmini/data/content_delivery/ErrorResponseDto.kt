package com.alrolor.charamelmini.data.content_delivery

import kotlinx.serialization.Serializable

/**
 * Content Delivery API の共通エラーレスポンス DTO。
 *
 * Body 構造: { "error": { "code": "...", "message": "..." } }
 */
@Serializable
data class ErrorResponseDto(
    val error: ErrorBodyDto,
)
