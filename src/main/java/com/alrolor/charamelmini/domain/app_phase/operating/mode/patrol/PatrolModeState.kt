/*
 * The states of a patrol run: an opening wait, a basic or AI patrol that wraps its own sub-state,
 * charging, and a closing wait. canEnterLowPower compares Opening's waitingSec against one.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState

sealed interface PatrolModeState {

    data class Opening(
        val waitingSec: Int,
    ) : PatrolModeState

    data class Basic(
        val basicPatrolState: BasicPatrolState,
    ) : PatrolModeState

    data class Ai(
        val aiPatrolState: AiPatrolState,
    ) : PatrolModeState

    data object Charging : PatrolModeState

    data class Closing(
        val waitingSec: Int,
    ) : PatrolModeState
}
