/*
 * Drives low-power mode from incoming messages, reading the app snapshot again on each one. It
 * writes its phase into the shared mode state through modeStateWriter. Outside LowPower, only Tick
 * matters: if the battery is low and the mode allows it, navigation stops, Opening is written and
 * a TTS line plays. Inside LowPower, ticks count Opening down into Charging, a charge result moves
 * Charging into Waiting, and a docked battery at or above the release threshold sends
 * ReleaseLowPower. Every state write here stays inside LowPower, so leaving the mode depends on
 * the ReleaseLowPower command.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.robot_setting.RobotSettingRepository
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.WaitingState
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommand
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

/**
 * 저전력 실행.
 * 배터리가 강제 충전 임계 이하이고 현재 모드가 [canEnterLowPower]로 허용하면
 * 이동을 멈추고 저전력 모드로 진입해 충전을 진행한다.
 * 충전 중 배터리가 해제 임계 이상이 되면 저전력 해제를 요청한다.
 */
class LowPowerWork(
    private val appStore: AppStore,
    private val modeStateWriter: ModeStateWriter,
    private val messageSender: MessageSender,
    private val modeConfig: ModeConfig,
    private val restModeConfig: RestModeConfig,
    private val robotSettingRepository: RobotSettingRepository,
) : MessageReceiver {

    override fun onMessage(message: Message) {
        // Without a mode state, every message is ignored.
        val modeSnapshot = appStore.appSnapshotSf.value.modeStateOrNull() ?: return
        val modeTypeState = modeSnapshot.modeTypeState as? ModeTypeState.LowPower
        if (modeTypeState == null) {
            // Only ticks can trigger entry; charge results and Charge commands are dropped while
            // not in LowPower.
            if (message is AppControlWorkEvent.Tick) checkEnter(modeSnapshot)
            return
        }

        when {
            message is AppControlWorkEvent.Tick -> onTick(modeTypeState.lowPowerState)
            message is ChargeWorkEvent.Result -> onChargeResult(modeTypeState.lowPowerState)
            // A Charge command restarts charging only from Waiting and is ignored in Opening or
            // Charging.
            message is RestModeCommand.Charge &&
                modeTypeState.lowPowerState is LowPowerState.Waiting -> startCharging()
        }
    }

    private fun checkEnter(modeSnapshot: ModeSnapshot) {
        if (!isLowPowerBattery(
                batteryLevel = appStore.appSnapshotSf.value.robotServiceSnapshot.batteryLevel,
                forceChargeThreshold = robotSettingRepository.forceChargeThreshold,
            )
        ) return
        // Both conditions must hold; the battery is checked first, against forceChargeThreshold.
        if (!modeSnapshot.canEnterLowPower()) return

        enter()
    }

    private fun enter() {
        // Movement stops first, then Opening starts with openingWaitCount ticks before charging
        // begins.
        messageSender.send(NavigationWorkCommand.Stop(StopType.Immediate))
        modeStateWriter.updateModeTypeState(ModeTypeState.LowPower(LowPowerState.Opening(modeConfig.openingWaitCount)))
        messageSender.send(SpeakWorkCommand.SpeakRes(R.string.low_power_work_tts_opening))
    }

    // ─── Tick ───

    private fun onTick(state: LowPowerState) {
        val robotSnapshot = appStore.appSnapshotSf.value.robotServiceSnapshot
        val batteryLevel = robotSnapshot.batteryLevel
        // A null charging flag counts as not charging, so release needs both a known charging
        // state and a known battery level.
        val isCharging = robotSnapshot.charging == true

        // 충전 중이고 release 임계 이상 → 저전력 해제
        if (isCharging && batteryLevel != null &&
            batteryLevel >= robotSettingRepository.forceChargeReleaseThreshold
        ) {
            // Release is checked before the phase, so it applies even during Opening; the phase
            // itself is not changed here.
            messageSender.send(ModeWorkCommand.ReleaseLowPower)
            return
        }

        when (state) {
            is LowPowerState.Opening -> {
                // Example: openingWaitCount 3 gives Opening(2), then Opening(1), then charging
                // starts on the third tick; a count of 1 or less starts it on the first tick.
                val remaining = state.waitingSec - 1
                if (remaining <= 0) startCharging()
                else updateState(state.copy(waitingSec = remaining))
            }

            is LowPowerState.Charging -> {}
            is LowPowerState.Waiting -> onWaitingTick(state, robotSnapshot.charging == true)
        }
    }

    private fun onWaitingTick(state: LowPowerState.Waiting, isCharging: Boolean) {
        when (val waiting = state.waitingState) {
            is WaitingState.OffCharging -> {
                // Being docked switches to OnCharging and stops the countdown.
                if (isCharging) {
                    updateState(LowPowerState.Waiting(WaitingState.OnCharging))
                } else {
                    // Off the dock the countdown runs, and reaching zero retries charging with
                    // ChargeWorkCommand.Start.
                    val remaining = waiting.waitingSec - 1
                    if (remaining <= 0) startCharging()
                    else updateState(
                        LowPowerState.Waiting(WaitingState.OffCharging(remaining))
                    )
                }
            }

            is WaitingState.OnCharging -> {
                // Leaving the dock restarts the full restModeConfig.waitingSec countdown, not the
                // remaining seconds.
                if (!isCharging) {
                    updateState(
                        LowPowerState.Waiting(WaitingState.OffCharging(restModeConfig.waitingSec))
                    )
                }
            }
        }
    }

    // ─── Charge Result ───

    private fun onChargeResult(state: LowPowerState) {
        // Results that arrive in Opening or Waiting are ignored.
        if (state !is LowPowerState.Charging) return

        // 충전 작업이 끝나면 충전 여부를 확인하는 대기(OffCharging) 단계로 전환한다.
        updateState(LowPowerState.Waiting(WaitingState.OffCharging(restModeConfig.waitingSec)))
    }

    // ─── Helpers ───

    private fun startCharging() {
        // Charging is written before Start is sent; onChargeResult acts only on results while in
        // Charging.
        updateState(LowPowerState.Charging)
        messageSender.send(ChargeWorkCommand.Start)
    }

    /**
     * Every write is wrapped in ModeTypeState.LowPower, so this class never switches to another
     * mode type.
     */
    private fun updateState(state: LowPowerState) {
        modeStateWriter.updateModeTypeState(
            ModeTypeState.LowPower(state)
        )
    }
}
