/*
 * Serializable pair of a kind string and a step id.
 */
package com.alrolor.charamelmini.data.croms_mission.impl

import kotlinx.serialization.Serializable

@Serializable
data class SavedOpenStepDto(
    val kind: String,
    val stepId: String,
)
