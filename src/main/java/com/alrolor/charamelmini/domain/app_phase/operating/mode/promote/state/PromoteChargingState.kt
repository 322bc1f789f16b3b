/*
 * Drives the charging step of promote mode. Entering sends a charge start command, and the charge
 * result that comes back decides what follows. A completed charge moves the mode to its closing
 * countdown. A cancelled charge leaves the state in Charging, and nothing here retries it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeStateWriter
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommand
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkEvent
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkResult

class PromoteChargingState(
    private val promoteModeStateWriter: PromoteModeStateWriter,
    private val messageSender: MessageSender,
    private val modeConfig: ModeConfig,
) {
    fun onEnter() {
        messageSender.send(ChargeWorkCommand.Start)
    }

    fun onExit() = Unit

    fun onStateMessage(state: PromoteModeState.Charging, message: Message) {
        when (message) {
            is ChargeWorkEvent.Result -> onChargeResult(message.result)
            else -> Unit
        }
    }

    /**
     * The closing countdown is seeded from the config's openingWaitCount, so changing that value
     * also changes how long closing lasts.
     */
    private fun onChargeResult(result: ChargeWorkResult) {
        when (result) {
            ChargeWorkResult.Completed ->
                promoteModeStateWriter.updateClosingState(
                    waitingSec = modeConfig.openingWaitCount,
                )

            ChargeWorkResult.Cancelled ->
                Unit
        }
    }
}
