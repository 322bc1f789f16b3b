/*
 * Serializable patrol point with a required poi id and optional map id and version.
 */
package com.alrolor.charamelmini.data.croms_mission.impl

import kotlinx.serialization.Serializable

@Serializable
data class CromsPatrolPointDto(
    val poiId: String,
    val mapId: String?,
    val mapVersion: String?
)
