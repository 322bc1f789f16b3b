/*
 * Write side of CromsMissionSnapshot; each method replaces one field.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMissionReport
import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import java.time.Instant

interface CromsMissionStateWriter {
    /**
     * Passing null clears the running mission.
     */
    fun updateRunningMission(running: CromsRunningMission?)
    fun updatePendingReports(pendingReports: List<CromsMissionReport>)
    fun updateSchedules(schedules: List<CromsSchedule>)
    fun updateScheduleStartPending(pending: Boolean)
    fun updateScheduleLoadingSince(since: Instant?)
    /**
     * Unlike the running mission and the loading time, this takes a non-null value, so through
     * this interface the field can be replaced but never cleared.
     */
    fun updateFinishedOccurrence(occurrence: CromsMissionOccurrence)
    fun updateRestAfterCancelPending(pending: Boolean)
}
