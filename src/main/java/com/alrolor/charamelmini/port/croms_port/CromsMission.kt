package com.alrolor.charamelmini.port.croms_port

import java.time.Instant

// ----------------------
// Mission
// ----------------------
data class CromsMission(
    val missionId: String,
    val expiresAt: Instant?,
    val sourceKind: String,
    val presetMissionId: String?,
    val scheduleId: String?,
    val plannedEndAt: Instant?,
    val repeatUntilEnd: Boolean?,
    val policy: CromsPolicy?,
    val tasks: List<CromsTask>
)
