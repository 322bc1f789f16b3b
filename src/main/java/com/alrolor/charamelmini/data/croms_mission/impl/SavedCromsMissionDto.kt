/*
 * Holds one saved mission's whole state, covering its source, policy, tasks and progress on the
 * current task, as a single record that kotlinx.serialization can encode and decode.
 */
package com.alrolor.charamelmini.data.croms_mission.impl

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key, nullable ones included (they may be null
 * but not absent).
 */
@Serializable
data class SavedCromsMissionDto(
    val missionId: String,
    val expiresAt: String?,
    val sourceKind: String,
    val presetMissionId: String?,
    val scheduleId: String?,
    val plannedEndAt: String?,
    val repeatUntilEnd: Boolean?,
    val policy: CromsPolicyDto?,
    val tasks: List<CromsTaskDto>,
    val taskId: String,
    val taskStartReported: Boolean,
    val stepCount: Int,
    val openSteps: List<SavedOpenStepDto>
)
