/*
 * Snapshot of robot status at observedAt; nullable fields such as pose, charging, mission and
 * statusReason may be absent.
 */
package com.alrolor.charamelmini.port.croms_port

import java.time.Instant

data class CromsState(
    val observedAt: Instant,
    val pose: CromsPose?,
    val batteryPercent: Int,
    val charging: Boolean?,
    val emergencyStop: Boolean?,
    val mission: CromsStateMission?,
    val health: CromsHealth,
    val statusReason: CromsStatusReason?,
    val lastPoi: String?,
    val opState: CromsOpState,
)
