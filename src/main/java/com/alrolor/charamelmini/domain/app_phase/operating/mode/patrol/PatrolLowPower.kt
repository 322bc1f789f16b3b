/*
 * Tells whether the current patrol state allows low power. It does while taking a photo, while
 * stuck or in a lap wait, and during opening when waitingSec is 1 or lower (2 gives false). It
 * never does during moving, preparing, charging or closing.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState

internal fun PatrolModeState.canEnterLowPower(): Boolean = when (this) {
    is PatrolModeState.Basic -> when (basicPatrolState) {
        is BasicPatrolState.TakePhoto -> true
        is BasicPatrolState.Moving -> false
    }
    is PatrolModeState.Ai -> when (aiPatrolState) {
        is AiPatrolState.Preparing,
        is AiPatrolState.Moving,
        -> false

        is AiPatrolState.TakePhoto,
        is AiPatrolState.Stuck,
        is AiPatrolState.LapWait,
        -> true
    }
    is PatrolModeState.Opening -> waitingSec <= 1
    is PatrolModeState.Charging,
    is PatrolModeState.Closing,
    -> false
}
