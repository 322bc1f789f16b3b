/*
 * Stores operating snapshots in the app snapshot through AppSnapshotWriter.
 * transitionOperatingState enters Operating from any phase. updateOperatingState replaces the
 * snapshot only while Operating is current.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class OperatingStateWriterImpl(
    private val appSnapshotWriter: AppSnapshotWriter
): OperatingStateWriter {
    override fun transitionOperatingState(operatingSnapshot: OperatingSnapshot) {
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(appPhaseState = AppPhaseState.Operating(operatingSnapshot))
        }
    }

    override fun updateOperatingState(operatingSnapshot: OperatingSnapshot) {
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            val appPhaseState = appSnapshot.appPhaseState
            if (appPhaseState is AppPhaseState.Operating) {
                appSnapshot.copy(
                    appPhaseState = AppPhaseState.Operating(operatingSnapshot)
                )
            } else {
                // Outside Operating the update is dropped and the snapshot is kept as it is, so a
                // late write cannot restart the phase.
                appSnapshot
            }
        }
    }
}
