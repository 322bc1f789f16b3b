/*
 * Starts charge work when the patrol enters charging. When charge work reports a result, it moves
 * the patrol into closing with a five-second countdown, which PatrolClosingState then ticks down.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeStateWriter
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommand
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkEvent
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkResult

class PatrolChargingState(
    private val patrolModeStateWriter: PatrolModeStateWriter,
    private val messageSender: MessageSender,
) {
    fun onStateMessage(message: Message): Boolean = when (message) {
        is ChargeWorkEvent.Result -> {
            onChargeResult(message.result)
            true
        }

        else -> false
    }

    private fun onChargeResult(result: ChargeWorkResult) {
        // Completed and Cancelled take the same path, so a cancelled charge still closes the
        // patrol with the full countdown.
        when (result) {
            ChargeWorkResult.Completed,
            ChargeWorkResult.Cancelled,
                -> {
                // closing countdown in seconds
                patrolModeStateWriter.updateCompleteState(5)
            }
        }
    }

    /**
     * Entering sends the start command once; onExit does nothing, so leaving this state does not
     * stop charge work from here.
     */
    fun onEnter() {
        messageSender.send(ChargeWorkCommand.Start)
    }

    fun onExit() = Unit
}
