/*
 * Serializable speech payload whose text and audio may each be absent, defaulting to null.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class SpeechDto(
    val text: String? = null,
    val audio: String? = null
)
