/*
 * Handles the wait between docent items. On entry it speaks a common waiting prompt, and on each
 * app tick it asks docentWaitingStep what to do with the Waiting phase. Depending on the step, it
 * moves to the item after playedIndex, starts standby, or writes an updated Waiting phase back so
 * the next tick sees it. A Next command skips the wait, and Back or End commands end the docent.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWaitingStep
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentWaitingStep
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand
import com.alrolor.charamelmini.domain.work.speak.CommonTtsPage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class DocentWaitingState(
    private val messageSender: MessageSender,
    private val docentProcessor: DocentProcessor,
    private val docentStateWriter: DocentStateWriter,
) {
    fun onEnter() {
        messageSender.send(SpeakWorkCommand.SpeakCommon(CommonTtsPage.DocentWait))
    }

    fun onMessage(
        state: DocentSnapshot,
        phase: DocentPhaseState.Waiting,
        message: Message,
    ) {
        // Next jumps straight to the item after the last one played. For example, playedIndex 2
        // goes to index 3, and goTo decides what happens if that index does not exist.
        when (message) {
            is DocentWorkCommand.Next -> docentProcessor.goTo(state, phase.playedIndex + 1)
            is AppControlWorkEvent.Tick -> onTick(state, phase)
            is GuideModeCommand.Back,
            is DocentWorkCommand.Back,
            is DocentWorkCommand.End,
            -> docentProcessor.end(state)
        }
    }

    fun onExit() = Unit

    private fun onTick(
        state: DocentSnapshot,
        phase: DocentPhaseState.Waiting,
    ) {
        // A Count step carries its own updated phase, which is written back so the count persists
        // between ticks. Stay leaves the snapshot untouched.
        when (val step = docentWaitingStep(phase)) {
            DocentWaitingStep.GoNext -> docentProcessor.goTo(state, phase.playedIndex + 1)
            // Only the standby start command is sent here; the docent snapshot itself is not
            // changed.
            DocentWaitingStep.GoStandby -> messageSender.send(StandbyWorkCommand.Start)
            is DocentWaitingStep.Count -> docentStateWriter.updateDocentState(
                state.copy(phaseState = step.phase),
            )
            DocentWaitingStep.Stay -> Unit
        }
    }
}
