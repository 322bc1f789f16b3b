/*
 * Writes startup sub-states into the shared app snapshot through AppSnapshotWriter's update
 * function. transitionRobotStartup sets the phase to RobotStartup whatever phase was active, so it
 * serves as the entry into startup, while updateRobotStartupState only changes a snapshot already
 * in that phase.
 */
package com.alrolor.charamelmini.domain.app_phase.robot_startup

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class RobotStartupStateWriterImpl(
    private val appSnapshotWriter: AppSnapshotWriter
) : RobotStartupStateWriter {
    override fun transitionRobotStartup(robotStartupState: RobotStartupState) {
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(
                appPhaseState = AppPhaseState.RobotStartup(robotStartupState)
            )
        }
    }

    override fun updateRobotStartupState(robotStartupState: RobotStartupState) {
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            if (appSnapshot.appPhaseState !is AppPhaseState.RobotStartup) {
                // Returning the snapshot unchanged keeps a late update from replacing whatever
                // phase is active now.
                return@updateAppSnapshot appSnapshot
            }

            appSnapshot.copy(
                appPhaseState = AppPhaseState.RobotStartup(robotStartupState)
            )
        }
    }
}
