/*
 * Counts down the closing phase on each app tick and finishes the mode when the count runs out. It
 * reads the remaining seconds from the patrol state in AppStore. Each tick writes the decremented
 * value back through PatrolModeStateWriter until ModeTransitionCleanupWork completes the mode.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTransitionCleanupWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.patrolModeStateOrNull

class PatrolClosingState(
    private val appStore: AppStore,
    private val patrolModeStateWriter: PatrolModeStateWriter,
    private val modeTransitionCleanup: ModeTransitionCleanupWork,
) {
    fun onStateMessage(message: Message): Boolean = when (message) {
        is AppControlWorkEvent.Tick -> {
            onTick()
            true
        }

        else -> false
    }

    private fun onTick() {
        val closingState = appStore.patrolModeStateOrNull() ?: return
        // A tick is still reported as handled when the state is not Closing, but nothing changes.
        if (closingState !is PatrolModeState.Closing) return

        val nextWaitingSec = closingState.waitingSec - 1

        // Starting from 5, ticks write 4, 3, 2, 1, and the fifth tick computes 0 and completes the
        // mode. The <= also catches a value already at 0 or below.
        if (nextWaitingSec <= 0) {
            modeTransitionCleanup.completeSelf()
        } else {
            patrolModeStateWriter.updateCompleteState(nextWaitingSec)
        }
    }
}
