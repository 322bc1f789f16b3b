/*
 * Serializable entry with one required name and two optional labels.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoiDataDto(
    @SerialName("poiName")
    val name: String,
    val displayName: String? = null,
    val ttsName: String? = null
)
