/*
 * Serializable task record holding an id, sequence number, action name and patrol points.
 */
package com.alrolor.charamelmini.data.croms_mission.impl

import kotlinx.serialization.Serializable

@Serializable
data class CromsTaskDto(
    val taskId: String,
    val seq: Int,
    val action: String,
    val patrolRoute: List<CromsPatrolPointDto>,
)
