/*
 * Routes incoming messages for patrol mode. A Start command begins the mode by writing the Opening
 * state through the state writer. Every other message goes to the handler for the current patrol
 * state read from AppStore. When that handler returns false, the message falls through to the
 * common processor. This class also serves as the writer's lifecycle, forwarding enter and exit
 * only for Opening and Charging.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolAiState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolBasicState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolChargingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolClosingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state.PatrolOpeningState

class PatrolModeWork(
    private val appStore: AppStore,
    private val patrolModeStateWriter: PatrolModeStateWriter,
    private val modeConfig: ModeConfig,
    private val patrolModeProcessor: PatrolModeProcessor,
    private val patrolOpeningState: PatrolOpeningState,
    private val patrolBasicState: PatrolBasicState,
    private val patrolAiState: PatrolAiState,
    private val patrolChargingState: PatrolChargingState,
    private val patrolClosingState: PatrolClosingState,
) : MessageReceiver, PatrolModeStateLifecycle {

    override fun onMessage(message: Message) {
        // Start is checked before the state lookup so it works while no patrol state exists yet.
        if (message is PatrolModeCommand.Start) {
            start(message)
            return
        }
        // Null when the app is not Operating or the mode is not Patrol; such messages are dropped
        // without reaching the common processor.
        val patrolModeState = appStore.patrolModeStateOrNull() ?: return
        // The when has no else branch, so adding a PatrolModeState subtype needs a branch here.
        val handled = when (patrolModeState) {
            is PatrolModeState.Opening -> patrolOpeningState.onStateMessage(message)
            is PatrolModeState.Basic -> patrolBasicState.onStateMessage(message)
            is PatrolModeState.Charging -> patrolChargingState.onStateMessage(message)
            is PatrolModeState.Closing -> patrolClosingState.onStateMessage(message)
            is PatrolModeState.Ai -> patrolAiState.onStateMessage(message)
        }
        if (handled) return

        patrolModeProcessor.onCommonMessage(message)
    }

    private fun start(message: PatrolModeCommand.Start) {
        // Start carrying non-Patrol mode data is ignored.
        val patrolModeData = message.modeData as? ModeData.Patrol ?: return
        startOpen(patrolModeData, message.modeExecutionType)
    }

    private fun startOpen(patrolModeData: ModeData.Patrol, modeExecutionType: ModeExecutionType) {
        patrolModeStateWriter.transitionOpening(
            modeData = patrolModeData,
            modeExecutionType = modeExecutionType,
            waitingSec = modeConfig.openingWaitCount,
        )
    }

    /**
     * Basic, Ai and Closing have no enter or exit hooks.
     */
    override fun enter(state: PatrolModeState) {
        when (state) {
            is PatrolModeState.Opening -> patrolOpeningState.onEnter()
            is PatrolModeState.Charging -> patrolChargingState.onEnter()
            else -> Unit
        }
    }

    override fun exit(state: PatrolModeState) {
        when (state) {
            is PatrolModeState.Opening -> patrolOpeningState.onExit()
            is PatrolModeState.Charging -> patrolChargingState.onExit()
            else -> Unit
        }
    }
}
