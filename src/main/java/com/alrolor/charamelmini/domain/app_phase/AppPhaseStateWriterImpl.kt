/*
 * Implements the phase writer by storing the given phase inside the shared app snapshot.
 */
package com.alrolor.charamelmini.domain.app_phase

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

class AppPhaseStateWriterImpl(
    private val appSnapshotWriter: AppSnapshotWriter,
) : AppPhaseStateWriter {

    override fun updateState(appPhaseState: AppPhaseState) {
        // Only appPhase changes; every other snapshot field carries over.
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(appPhaseState = appPhaseState)
        }
    }
}
