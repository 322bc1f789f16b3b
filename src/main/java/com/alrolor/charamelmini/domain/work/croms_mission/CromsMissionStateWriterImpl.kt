/*
 * Writes CROMS mission state into the app snapshot through AppSnapshotWriter, one field at a time.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.port.croms_port.CromsMissionReport
import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import java.time.Instant

class CromsMissionStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : CromsMissionStateWriter {
    override fun updateRunningMission(running: CromsRunningMission?) =
        update { it.copy(running = running) }

    override fun updatePendingReports(pendingReports: List<CromsMissionReport>) =
        update { it.copy(pendingReports = pendingReports) }

    override fun updateSchedules(schedules: List<CromsSchedule>) =
        update { it.copy(schedules = schedules) }

    override fun updateScheduleStartPending(pending: Boolean) =
        update { it.copy(scheduleStartPending = pending) }

    override fun updateScheduleLoadingSince(since: Instant?) =
        update { it.copy(scheduleLoadingSince = since) }

    override fun updateFinishedOccurrence(occurrence: CromsMissionOccurrence) =
        update { it.copy(finishedOccurrence = occurrence) }

    override fun updateRestAfterCancelPending(pending: Boolean) =
        update { it.copy(restAfterCancelPending = pending) }

    /**
     * Every update goes through here. It replaces only the cromsMissionSnapshot field of the app
     * snapshot and copies all the other app fields unchanged.
     */
    private fun update(transform: (CromsMissionSnapshot) -> CromsMissionSnapshot) {
        // The transform runs inside updateAppSnapshot, on the snapshot that call passes in. Each
        // field change therefore starts from the mission state current at that moment, not from a
        // copy read earlier.
        snapshotWriter.updateAppSnapshot { it.copy(cromsMissionSnapshot = transform(it.cromsMissionSnapshot)) }
    }
}
