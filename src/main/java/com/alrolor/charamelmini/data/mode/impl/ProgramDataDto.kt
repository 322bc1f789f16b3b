/*
 * Serializable program entry: title, speech text, image path and description, all required.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class ProgramDataDto(
    val title: String,
    val ttsText: String,
    val imagePath: String,
    val descText: String,
)
