package com.alrolor.charamelmini.data.content_delivery

import kotlinx.serialization.Serializable

/**
 * コンテンツサマリ DTO。
 *
 * @property contentId    コンテンツ ID
 * @property contentName  コンテンツ名
 * @property version      バージョン番号
 * @property updatedAt    更新日時（省略可）
 */
@Serializable
data class ContentSummaryDto(
    val contentId: String,
    val contentName: String,
    val version: Int,
    val updatedAt: String? = null,
)
