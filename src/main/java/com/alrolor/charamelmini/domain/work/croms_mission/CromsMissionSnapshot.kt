/*
 * CROMS mission state kept in the app snapshot: the running mission, reports not yet sent, the
 * schedule list and its loading flags, the last finished occurrence and a pending rest after cancel.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMissionReport
import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import java.time.Instant

data class CromsMissionSnapshot(
    val running: CromsRunningMission? = null,
    val pendingReports: List<CromsMissionReport> = emptyList(),
    val schedules: List<CromsSchedule> = emptyList(),
    val scheduleStartPending: Boolean = false,
    val scheduleLoadingSince: Instant? = null,
    val finishedOccurrence: CromsMissionOccurrence? = null,
    val restAfterCancelPending: Boolean = false,
)
