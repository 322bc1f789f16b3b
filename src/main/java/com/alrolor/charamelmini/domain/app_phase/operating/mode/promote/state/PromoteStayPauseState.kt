/*
 * Holds a paused stay whose remaining time is stepped down on each app tick through
 * stayPauseAfterTick. A PauseWait command sets the remaining time back to 300. PauseResume, or the
 * countdown reaching zero, resumes the stop.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.stayPauseAfterTick

class PromoteStayPauseState(
    private val promoteModeStateWriter: PromoteModeStateWriter,
) {
    fun onStateMessage(state: PromoteModeState.StayPause, message: Message) {
        when (message) {
            is AppControlWorkEvent.Tick -> onTick(state)
            is PromoteModeCommand.PauseWait -> updateRemainingSec(state, 300)
            is PromoteModeCommand.PauseResume -> resume(state)
            else -> Unit
        }
    }

    private fun onTick(state: PromoteModeState.StayPause) {
        val nextRemainingSec = stayPauseAfterTick(state.remainingSec)
        if (nextRemainingSec == 0) {
            resume(state)
            return
        }

        updateRemainingSec(state, nextRemainingSec)
    }

    /**
     * poiIndex and staySec are carried over unchanged so that resume can return to the same stop
     * later.
     */
    private fun updateRemainingSec(state: PromoteModeState.StayPause, remainingSec: Int) {
        promoteModeStateWriter.updateStayPauseState(
            poiIndex = state.poiIndex,
            staySec = state.staySec,
            remainingSec = remainingSec,
        )
    }

    /**
     * If staySec is present, the stay starts over with that value as its waiting time. If staySec
     * is null, the robot goes back to Moving toward the same stop. The return inside let keeps the
     * Moving branch from also running.
     */
    private fun resume(state: PromoteModeState.StayPause) {
        state.staySec?.let { staySec ->
            promoteModeStateWriter.updateStayState(
                poiIndex = state.poiIndex,
                waitingSec = staySec,
            )
            return
        }

        promoteModeStateWriter.updateMovingState(
            poiIndex = state.poiIndex,
        )
    }
}
