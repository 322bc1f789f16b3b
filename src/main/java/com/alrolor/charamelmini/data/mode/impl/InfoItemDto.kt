/*
 * Serializable info entry; only screen is required, and the other fields default when absent.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class InfoItemDto(
    val name: Map<String, String>? = null,
    val image: String? = null,
    val disabledLanguages: List<String> = emptyList(),
    val screen: ScreenDto,
)
