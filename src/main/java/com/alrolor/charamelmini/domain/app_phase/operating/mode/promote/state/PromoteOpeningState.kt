/*
 * Opens promote mode. Entering speaks the common opening page, then each app tick counts
 * waitingSec down by one. When the count runs out, the mode switches to Moving toward the first
 * stop and announces ContentStarted; otherwise the reduced count is written back.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeStateWriter
import com.alrolor.charamelmini.domain.work.speak.CommonTtsPage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class PromoteOpeningState(
    private val promoteModeStateWriter: PromoteModeStateWriter,
    private val messageSender: MessageSender,
) {
    fun onEnter() {
        messageSender.send(
            SpeakWorkCommand.SpeakCommon(
                CommonTtsPage.PromoteOpening,
            ),
        )
    }

    fun onExit() = Unit

    fun onStateMessage(state: PromoteModeState.Opening, message: Message) {
        when (message) {
            is AppControlWorkEvent.Tick -> onTick(state)
            else -> Unit
        }
    }

    /**
     * With waitingSec at 3, ticks write 2 and then 1, and the third tick moves to index 0. A start
     * value of 1 or less moves on the first tick. No content is written here before
     * ContentStarted, unlike the wraparound in MovingPause.
     */
    private fun onTick(state: PromoteModeState.Opening) {
        val nextWaitingSec = state.waitingSec - 1
        if (nextWaitingSec <= 0) {
            promoteModeStateWriter.updateMovingState(
                poiIndex = 0,
            )
            messageSender.send(PromoteModeEvent.ContentStarted)
            return
        }

        promoteModeStateWriter.updateOpeningState(nextWaitingSec)
    }
}
