/*
 * Handles the docent Completed phase. Entering it speaks the common docent-end page. Back from
 * guide mode, docent Back, or End all end the docent through the processor with the given
 * snapshot, and any other message is ignored.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.work.speak.CommonTtsPage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class DocentCompletedState(
    private val messageSender: MessageSender,
    private val docentProcessor: DocentProcessor,
) {
    fun onEnter() {
        // Sent on every call to onEnter, whatever phase came before.
        messageSender.send(SpeakWorkCommand.SpeakCommon(CommonTtsPage.DocentEnd))
    }

    fun onExit() = Unit

    fun onMessage(
        state: DocentSnapshot,
        phase: DocentPhaseState.Completed,
        message: Message,
    ) {
        // All three commands take the same path, so Back here never returns to a list or home.
        when (message) {
            is GuideModeCommand.Back,
            is DocentWorkCommand.Back,
            is DocentWorkCommand.End -> docentProcessor.end(state)

            else -> Unit
        }
    }
}
