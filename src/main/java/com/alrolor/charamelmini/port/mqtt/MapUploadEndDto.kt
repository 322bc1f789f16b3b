/*
 * Upload-end message; its default type field is encoded only with encodeDefaults.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class MapUploadEndDto(val type: String = "mapUploadEnd", val uploadId: String)
