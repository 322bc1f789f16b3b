/*
 * Handles the end of a basic patrol lap and decides whether to report the lap, run another basic
 * lap, or send the patrol to charging. The mode snapshot in AppStore is read once per completion.
 * Schedule and Croms runs defer to the mission check on whether the lap ends the mission. User
 * runs loop until the manual end time, after which PatrolModeStateWriter moves the state to
 * charging.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolResult
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.shouldContinueManualPatrol
import com.alrolor.charamelmini.domain.work.croms_mission.CromsMissionCommand
import com.alrolor.charamelmini.domain.work.croms_mission.shouldFinishMissionAfterLap
import java.time.Instant

class PatrolBasicState(
    private val appStore: AppStore,
    private val patrolModeStateWriter: PatrolModeStateWriter,
    private val messageSender: MessageSender,
) {
    /**
     * Only a basic patrol completion is consumed; every other message returns false.
     */
    fun onStateMessage(message: Message): Boolean = when (message) {
        is BasicPatrolEvent.Completed -> {
            onBasicPatrolCompleted(message.basicPatrolResult)
            true
        }

        else -> false
    }

    private fun onBasicPatrolCompleted(basicPatrolResult: BasicPatrolResult) {
        // Success is the only result listed and it triggers nothing, so the lap handling below
        // does not depend on the result.
        when (basicPatrolResult) {
            is BasicPatrolResult.Success -> Unit
        }

        // Without an operating or mode snapshot the completion is ignored and no command is sent.
        val operatingSnapshot = appStore.operatingSnapshotOrNull() ?: return
        val modeSnapshot = operatingSnapshot.modeSnapshot ?: return

        when (modeSnapshot.modeExecutionType) {
            ModeExecutionType.Schedule,
            ModeExecutionType.Croms,
                -> {
                // Same mission check as the AI flow: execution type plus whether a mission is
                // running decide between ending the lap and looping.
                if (shouldFinishMissionAfterLap(
                        modeSnapshot.modeExecutionType,
                        appStore.appSnapshotSf.value.cromsMissionSnapshot.running,
                    )
                ) {
                    messageSender.send(CromsMissionCommand.LapFinished)
                } else {
                    // Unlike the AI state, the next lap is always basic patrol rather than looked
                    // up from the current patrol kind.
                    messageSender.send(BasicPatrolCommand.Start)
                }
            }

            ModeExecutionType.User -> {
                val patrolData = appStore.modeDataOrNull() as? ModeData.Patrol
                // A null or non-Patrol mode data passes a null end time; the check uses the
                // current instant each time a lap completes.
                if (shouldContinueManualPatrol(patrolData?.manualEndAt, Instant.now())) {
                    messageSender.send(BasicPatrolCommand.Start)
                } else {
                    // After the manual window, the patrol goes to charging instead of starting
                    // another lap.
                    patrolModeStateWriter.updateChargingState()
                }
            }
        }
    }
}
