package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

/**
 * Top-level scheme grouping: an id and its display names.
 */
@Serializable
data class CategoryDto(
    val id: String,
    val name: Map<String, String>,
)
