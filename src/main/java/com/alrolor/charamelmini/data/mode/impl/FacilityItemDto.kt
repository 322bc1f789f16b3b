/*
 * Holds one facility entry decoded with kotlinx.serialization: keyed text maps, a POI, an escort
 * flag and images.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the input, but name, poi, poiName and escort are
 * required.
 */
@Serializable
data class FacilityItemDto(
    val categoryId: String? = null,
    val name: Map<String, String>,
    val poi: String,
    val poiName: String,
    val escort: Boolean,
    val images: List<String> = emptyList(),
    val buttonImage: String? = null,
    val guideText: Map<String, String>? = null,
    val detailTts: Map<String, SpeechDto>? = null,
    val keywords: Map<String, List<String>>? = null
)
