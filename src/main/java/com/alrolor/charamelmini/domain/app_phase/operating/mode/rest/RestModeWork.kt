/*
 * Drives rest mode as a tick-driven state machine whose current stage lives in AppStore. Start
 * writes Opening and speaks an opening line. Each AppControlWorkEvent.Tick counts Opening down,
 * then charging begins by writing Charging and sending ChargeWorkCommand.Start. A charge result
 * moves to Waiting. Waiting follows the robot's charging flag, or counts down again and re-enters
 * charging. Every message other than Start is dispatched on the stage read back from AppStore, so
 * stage changes take effect only through restModeStateWriter.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTransitionCleanupWork
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommand
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkEvent
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkResult
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class RestModeWork(
    private val appStore: AppStore,
    private val restModeStateWriter: RestModeStateWriter,
    private val messageSender: MessageSender,
    private val modeConfig: ModeConfig,
    private val restModeConfig: RestModeConfig,
    private val modeTransitionCleanup: ModeTransitionCleanupWork,
) : MessageReceiver {

    /**
     * Start is handled in any state, even outside rest mode. Every other message is dropped unless
     * AppStore currently holds a rest stage.
     */
    override fun onMessage(message: Message) {
        when (message) {
            is RestModeCommand.Start -> start(message)

            else -> {
                when (val restModeState = appStore.restModeStateOrNull() ?: return) {
                    is RestModeState.Opening -> restModeState.onOpeningStateMessage(message)
                    is RestModeState.Charging -> restModeState.onChargingStateMessage(message)
                    is RestModeState.Waiting -> restModeState.onWaitingStateMessage(message)
                }.run { }
            }
        }
    }

    private fun RestModeState.Opening.onOpeningStateMessage(message: Message) {
        // Opening reacts only to ticks, so Charge and charge results are ignored until the
        // countdown ends.
        when (message) {
            is AppControlWorkEvent.Tick -> onOpeningStateTick()
        }
    }

    private fun RestModeState.Opening.onOpeningStateTick() {
        // Example: waitingSec 3 becomes 2 and is stored. At waitingSec 1 the next count is 0, so
        // charging starts instead of storing 0.
        val nextWaitingCount = this.waitingSec - 1
        if (nextWaitingCount <= 0) {
            startCharging()
        } else {
            restModeStateWriter.updateOpeningState(nextWaitingCount)
        }
    }

    private fun RestModeState.Charging.onChargingStateMessage(message: Message) {
        when (message) {
            is ChargeWorkEvent.Result -> onChargingStateChargeResult(message.result)
        }
    }

    private fun onChargingStateChargeResult(result: ChargeWorkResult) {
        // Completed and Cancelled both lead to waiting off the charger with the full configured
        // countdown. A cancelled charge is therefore retried after restModeConfig.waitingSec ticks
        // unless charging is detected first.
        when (result) {
            ChargeWorkResult.Completed,
            ChargeWorkResult.Cancelled,
                -> {
                restModeStateWriter.updateWaitingState(
                    WaitingState.OffCharging(restModeConfig.waitingSec)
                )
            }
        }
    }

    private fun RestModeState.Waiting.onWaitingStateMessage(message: Message) {
        // In Waiting, a Charge command skips whatever countdown remains.
        when (message) {
            is AppControlWorkEvent.Tick -> onWaitingStateTick()
            is RestModeCommand.Charge ->
                startCharging()
        }
    }

    private fun RestModeState.Waiting.onWaitingStateTick() {
        val appSnapshot = appStore.appSnapshotSf.value
        // A null charging flag counts as not charging.
        val isCharging = appSnapshot.robotServiceSnapshot.charging ?: false

        when (waitingState) {
            is WaitingState.OffCharging -> {
                // Detecting the charger stops the countdown, since OnCharging keeps no count.
                if (isCharging) {
                    restModeStateWriter.updateWaitingState(WaitingState.OnCharging)
                } else {
                    val nextWaitingCount = waitingState.waitingSec - 1
                    // With waitingSec 1 the count reaches 0 and charging is started again.
                    if (nextWaitingCount <= 0) {
                        startCharging()
                    } else {
                        restModeStateWriter.updateWaitingState(WaitingState.OffCharging(nextWaitingCount))
                    }
                }
            }

            is WaitingState.OnCharging -> {
                // Leaving the charger restarts the countdown from the configured length, not from
                // where it had stopped.
                if (isCharging.not()) {
                    restModeStateWriter.updateWaitingState(
                        WaitingState.OffCharging(restModeConfig.waitingSec)
                    )
                }
            }
        }
    }

    private fun start(startMessage: RestModeCommand.Start) {
        startOpen(startMessage.modeData, startMessage.modeExecutionType)
    }

    // region mode process start
    private fun startOpen(
        modeData: ModeData,
        modeExecutionType: ModeExecutionType
    ) {
        // The opening countdown length comes from the general ModeConfig, while waiting uses
        // RestModeConfig.
        restModeStateWriter.transitionOpening(
            modeData,
            modeExecutionType,
            modeConfig.openingWaitCount
        )

        messageSender.send(SpeakWorkCommand.SpeakRes(R.string.rest_mode_work_tts_opening))
    }

    private fun startCharging() {
        // Charging is written before the command is sent. A ChargeWorkEvent.Result handled
        // afterwards then finds the Charging stage, the only stage that accepts it.
        restModeStateWriter.updateChargingState()
        messageSender.send(ChargeWorkCommand.Start)
    }

    private fun startWaiting() {
        val appSnapshot = appStore.appSnapshotSf.value
        val isCharging = appSnapshot.robotServiceSnapshot.charging ?: false

        val waitingState = if (isCharging) {
            WaitingState.OnCharging
        } else {
            WaitingState.OffCharging(restModeConfig.waitingSec)
        }
        restModeStateWriter.updateWaitingState(waitingState)
    }
    // endregion
}
