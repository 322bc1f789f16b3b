/*
 * Writes a ServiceStartupState into the app snapshot through AppSnapshotWriter, either only while
 * the app is already in the startup phase or whatever the current phase is.
 */
package com.alrolor.charamelmini.domain.app_phase.service_startup

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class ServiceStartupStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : ServiceStartupStateWriter {

    override fun updateServiceStartupState(state: ServiceStartupState) {
        snapshotWriter.updateAppSnapshot { snapshot ->
            when (snapshot.appPhaseState) {
                is AppPhaseState.ServiceStartup -> {
                    // Any other phase is returned unchanged, so a late tick or MQTT event cannot
                    // pull the app back into startup.
                    snapshot.copy(appPhaseState = AppPhaseState.ServiceStartup(state))
                }

                else -> snapshot
            }
        }
    }

    override fun transitionServiceStartup(state: ServiceStartupState) {
        // Sets the phase to ServiceStartup whatever it was before; start() uses this to enter the
        // phase.
        snapshotWriter.updateAppSnapshot { snapshot ->
            snapshot.copy(appPhaseState = AppPhaseState.ServiceStartup(state))
        }
    }
}
