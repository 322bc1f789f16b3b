/*
 * Holds one content document for kotlinx serialization: its id, name, version, body, attached
 * files, a string map and an optional expiry.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

/**
 * When decoding, absent files, fileUrls or expiresIn fall back to empty or null, but the other
 * fields must be present.
 */
@Serializable
data class ContentDocumentDto(
    val contentId: String,
    val contentName: String,
    val version: Int,
    val body: ContentBodyDto,
    val files: List<ContentFileDto> = emptyList(),
    val fileUrls: Map<String, String> = emptyMap(),
    val expiresIn: Int? = null,
)
