package com.alrolor.charamelmini.data.content_delivery

import kotlinx.serialization.Serializable

/**
 * Content Delivery API のエラーボディ部。
 *
 * @property code    アプリエラーコード
 * @property message メッセージ
 */
@Serializable
data class ErrorBodyDto(
    val code: String,
    val message: String,
)
