/*
 * Writes the startup sub-state into the app snapshot through AppSnapshotWriter's update lambda;
 * the transition always sets the AppStartup phase, replacing any other.
 */
package com.alrolor.charamelmini.domain.app_phase.app_startup

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class AppStartupStateStateWriterImpl(
    private val appSnapshotWriter: AppSnapshotWriter
) : AppStartupStateWriter, AppStartupStateTransition {
    /**
     * Returns the snapshot unchanged unless the phase is already AppStartup, so this call cannot
     * enter the startup phase.
     */
    override fun updateAppStartupState(state: AppStartupState) {
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            when (appSnapshot.appPhaseState) {
                is AppPhaseState.AppStartup -> appSnapshot.copy(appPhaseState = AppPhaseState.AppStartup(state))
                else -> appSnapshot
            }
        }
    }

    override fun transitionAppStartupState(state: AppStartupState) {
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(appPhaseState = AppPhaseState.AppStartup(state))
        }
    }
}
