/*
 * Drives what happens after an AI patrol lap ends or when the edge becomes unavailable, choosing
 * the next step from the active mode's execution type. Snapshots are read from AppStore, and
 * commands go out through MessageSender. Schedule and Croms runs either report a finished lap or
 * start another lap of the current patrol kind. User runs either loop again until the manual end
 * time or switch the patrol to charging through PatrolModeStateWriter.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.currentPatrolKind
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.shouldContinueManualPatrol
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.startCommand
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionCommand
import com.alrolor.charamelmini.domain.work.croms_mission.shouldFinishMissionAfterLap
import java.time.Instant

class PatrolAiState(
    private val appStore: AppStore,
    private val patrolModeStateWriter: PatrolModeStateWriter,
    private val messageSender: MessageSender,
) {
    /**
     * Returns true only for the two AI patrol events handled here; any other message yields false
     * and is left untouched.
     */
    fun onStateMessage(message: Message): Boolean = when (message) {
        is AiPatrolEvent.Completed -> {
            onAiPatrolCompleted()
            true
        }

        is AiPatrolEvent.EdgeUnavailable -> {
            onEdgeUnavailable()
            true
        }

        else -> false
    }

    private fun onEdgeUnavailable() {
        val operatingSnapshot = appStore.operatingSnapshotOrNull()
        // A missing operating or mode snapshot makes this value null, which falls into the else
        // branch rather than the User branch.
        when (operatingSnapshot?.modeSnapshot?.modeExecutionType) {
            ModeExecutionType.User -> {
                messageSender.send(ModeWorkCommand.Finish)
            }

            // Schedule, Croms, or no active mode snapshot
            else -> {
                messageSender.send(CromsMissionCommand.EdgeUnavailable)
            }
        }
    }

    private fun onAiPatrolCompleted() {
        // Unlike onEdgeUnavailable, a missing operating or mode snapshot ends here with nothing
        // sent, so a completion arriving outside an active mode is dropped.
        val operatingSnapshot = appStore.operatingSnapshotOrNull() ?: return
        val modeSnapshot = operatingSnapshot.modeSnapshot ?: return

        when (modeSnapshot.modeExecutionType) {
            ModeExecutionType.Schedule,
            ModeExecutionType.Croms,
                -> {
                // The helper gets the execution type and the mission snapshot's running flag. When
                // it returns true, the lap is reported as finished; otherwise another lap starts,
                // so the robot keeps looping until this check says stop.
                if (shouldFinishMissionAfterLap(
                        modeSnapshot.modeExecutionType,
                        appStore.appSnapshotSf.value.cromsMissionSnapshot.running,
                    )
                ) {
                    messageSender.send(CromsMissionCommand.LapFinished)
                } else {
                    // The next lap uses whatever patrol kind the store reports at this moment,
                    // turned into a command by startCommand.
                    messageSender.send(appStore.currentPatrolKind().startCommand())
                }
            }

            ModeExecutionType.User -> {
                // If mode data is absent or not Patrol, patrolData is null and the helper receives
                // a null end time.
                val patrolData = appStore.modeDataOrNull() as? ModeData.Patrol
                // The clock is read only when a lap completes, so a manual end time that passes
                // mid-lap takes effect at the end of that lap.
                if (shouldContinueManualPatrol(patrolData?.manualEndAt, Instant.now())) {
                    messageSender.send(appStore.currentPatrolKind().startCommand())
                } else {
                    // Stopping a manual patrol moves it to the charging state instead of simply
                    // ending the mode.
                    patrolModeStateWriter.updateChargingState()
                }
            }
        }
    }
}
