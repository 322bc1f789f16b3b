/*
 * Serializable record of a content file's hash, MIME type and byte size; name, dimensions and
 * duration default to null when absent.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class ContentFileDto(
    val sha256: String,
    val mime: String,
    val size: Long,
    val fileName: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val lengthSec: Double? = null,
)
