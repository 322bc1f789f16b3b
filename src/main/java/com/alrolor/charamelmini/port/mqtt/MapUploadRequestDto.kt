/*
 * Serializable message carrying a map file's name and size, with type defaulting to
 * mapUploadRequest.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class MapUploadRequestDto(
    val type: String = "mapUploadRequest",
    val fileName: String,
    val fileSize: Long,
)
