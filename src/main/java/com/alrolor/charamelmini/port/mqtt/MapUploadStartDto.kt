/*
 * Serializable message carrying only an upload id, with type defaulting to mapUploadStart.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class MapUploadStartDto(
    val type: String = "mapUploadStart",
    val uploadId: String,
)
