/*
 * Serializable event entry; title and text are string maps, and image defaults to null.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class EventItemDto(
    val title: Map<String, String>,
    val image: String? = null,
    val text: Map<String, String>
)
