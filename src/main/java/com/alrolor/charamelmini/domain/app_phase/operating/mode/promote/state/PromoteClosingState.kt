/*
 * Counts down the closing step of promote mode by one on each app tick, then completes the mode
 * transition.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTransitionCleanupWork
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeStateWriter

class PromoteClosingState(
    private val promoteModeStateWriter: PromoteModeStateWriter,
    private val modeTransitionCleanup: ModeTransitionCleanupWork,
) {
    fun onStateMessage(state: PromoteModeState.Closing, message: Message) {
        when (message) {
            is AppControlWorkEvent.Tick -> onTick(state)
            else -> Unit
        }
    }

    /**
     * Each tick writes waitingSec minus one back through the writer. When the result is zero or
     * below, it calls completeSelf instead and writes nothing. A state holding 1 therefore
     * finishes on the next tick, and 0 or a negative value finishes at once.
     */
    private fun onTick(state: PromoteModeState.Closing) {
        val nextWaitingSec = state.waitingSec - 1
        if (nextWaitingSec <= 0) {
            modeTransitionCleanup.completeSelf()
            return
        }

        promoteModeStateWriter.updateClosingState(nextWaitingSec)
    }
}
