/*
 * Writes patrol mode state. transitionOpening starts a run with its mode data, its
 * execution type and an opening wait. The update methods then set the opening, basic, AI, charging
 * or complete state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType

interface PatrolModeStateWriter {

    fun transitionOpening(
        modeData: ModeData,
        modeExecutionType: ModeExecutionType,
        waitingSec: Int,
    )

    fun updateOpeningState(waitingSec: Int)

    fun updateBasicState(basicPatrolState: PatrolModeState.Basic)

    fun updateAiState(aiPatrolState: PatrolModeState.Ai)

    fun updateChargingState()

    fun updateCompleteState(waitingSec: Int)
}
