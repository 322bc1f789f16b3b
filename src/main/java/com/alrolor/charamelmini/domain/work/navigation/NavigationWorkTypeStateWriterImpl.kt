package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

/**
 * The per-state updates of the fuller interface come from NavigationWorkStateWriterImpl, which writes
 * to the same snapshot.
 */
class NavigationWorkTypeStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
): NavigationWorkStateWriter by NavigationWorkStateWriterImpl(snapshotWriter) {
    override fun updateNavigationWorkState(state: NavigationWorkState) {
        writeNavigationWorkState(state)
    }
    /**
     * Because null goes through the same write, clearing also has no effect outside the operating
     * phase.
     */
    fun clearNavigationWorkState() {
        writeNavigationWorkState(null)
    }

    // Only an operating app phase carries a navigation work state; other phases are left unchanged.
    private fun writeNavigationWorkState(state: NavigationWorkState?) {
        // The phase check runs inside the update lambda, so it sees the snapshot being replaced
        // rather than an earlier read.
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            val appPhase = appSnapshot.appPhaseState
            if (appPhase is AppPhaseState.Operating) {
                // Only navigationWorkState is replaced; every other field of the operating
                // snapshot is copied over.
                appSnapshot.copy(appPhaseState = AppPhaseState.Operating(appPhase.operatingSnapshot.copy(navigationWorkState = state)))
            } else {
                appSnapshot
            }
        }
    }
}
