/*
 * Serializable reply saying whether an upload is required; uploadId stays null unless a value is
 * given.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class MapUploadResponseDto(
    val type: String = "mapUploadResponse",
    val uploadRequired: Boolean,
    val uploadId: String? = null,
)
