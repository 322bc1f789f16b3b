/*
 * Runs the robot's trip to its charger as a state machine driven by messages. onMessage handles an
 * app-control pause, Start and Cancel in any state, then reads the current ChargeWorkState from
 * AppStore and passes every other message to that state's handler. The state is kept only in
 * AppStore and written through ChargeWorkStateWriter, so each handler acts on the state it is
 * given and writes the next one. A normal run goes ChargeNotice countdown, then ChargeAccepted,
 * then Charging, then Stopped with a Completed result. Failures lead to an Error countdown that
 * ends in retry or wait, or to a Waiting period that ends in a restart. Outcomes are sent through
 * MessageSender as ChargeWorkEvent.Result.
 */
package com.alrolor.charamelmini.domain.work.charge

import android.os.SystemClock
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_control.AppControlStateWriterEvent
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceMessage
import com.alrolor.charamelmini.domain.work.failure_wait.failureWaitAfterTick
import com.alrolor.charamelmini.domain.work.failure_wait.failureWaitSec
import com.alrolor.charamelmini.domain.work.failure_wait.isLocalizationBlocked
import com.alrolor.charamelmini.domain.work.navigation.isObstacleWarningDue
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.port.robot.RobotEvent
import com.alrolor.charamelmini.port.robot.RobotResult

class ChargeWork(
    private val appStore: AppStore,
    private val stateWriter: ChargeWorkStateWriter,
    private val config: ChargeConfig,
    private val messageSender: MessageSender,
    private val robotService: RobotService
) : MessageReceiver {

    /**
     * Holds the elapsedRealtime of the last spoken obstacle warning, or null before the first one,
     * and is used to limit how often the warning is spoken. It lives only in memory, not in
     * AppStore.
     */
    private var lastObstacleWarningMs: Long? = null

    override fun onMessage(message: Message) {
        when (message) {
            is AppControlStateWriterEvent.StateChanged -> {
                // Only PAUSED triggers anything here, and the return keeps this message from also
                // reaching the state handlers.
                if (message.state.state == AppControlSnapshot.State.PAUSED) pauseByAppControl()
                return
            }
            is ChargeWorkCommand.Start -> {
                start()
                return
            }
            is ChargeWorkCommand.Cancel -> {
                // If no state can be read, the Cancel is dropped without a result.
                val state = appStore.chargeWorkStateOrStopped() ?: return
                cancel(state)
                return
            }
            else -> Unit
        }
        // Messages not handled above reach exactly one handler, chosen by the stored state, and
        // are dropped when no state is available.
        val state = appStore.chargeWorkStateOrStopped() ?: return
        when (state) {
            is ChargeWorkState.Stopped -> onStoppedStateMessage(state, message)
            is ChargeWorkState.ChargeNotice -> onChargeNoticeStateMessage(state, message)
            is ChargeWorkState.ChargeAccepted -> onChargeAcceptedStateMessage(state, message)
            is ChargeWorkState.Charging -> onChargingStateMessage(state, message)
            is ChargeWorkState.Error -> onErrorStateMessage(state, message)
            is ChargeWorkState.Waiting -> onWaitingStateMessage(state, message)
        }
    }

    /**
     * Stopped ignores every message, so it is left only through Start, which is handled before
     * this dispatch.
     */
    private fun onStoppedStateMessage(state: ChargeWorkState.Stopped, message: Message) { }

    private fun onChargeNoticeStateMessage(state: ChargeWorkState.ChargeNotice, message: Message) {
        when (message) {
            // NoticeCompleted skips the rest of the countdown and starts charging at once.
            ChargeWorkCommand.NoticeCompleted -> startCharge(state.commonData)
            is AppControlWorkEvent.Tick -> onTickInChargeNotice(state)
            else -> Unit
        }
    }

    private fun onChargeAcceptedStateMessage(state: ChargeWorkState.ChargeAccepted, message: Message) {
        when (message) {
            is ChargeWorkCommand.Pause -> pauseCharge(state.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.ChargeStarted -> stateWriter.updateChargingState(state.commonData, false)
                is RobotEvent.ChargeObstacleDetected -> speakObstacleWarning()
                is RobotEvent.ChargeError -> updateError(
                    state.commonData,
                    ChargeErrorReason.Error(robotEvent.errorCode, robotEvent.errorString)
                )
                else -> Unit
            }
            else -> Unit
        }
    }

    private fun onChargingStateMessage(state: ChargeWorkState.Charging, message: Message) {
        when (message) {
            is ChargeWorkCommand.Pause -> pauseCharge(state.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.ChargeObstacleDetected -> speakObstacleWarning()
                is RobotEvent.ChargeDocking -> stateWriter.updateChargingState(state.commonData, true)
                is RobotEvent.ChargingStateChanged -> if (robotEvent.charging) complete()
                is RobotEvent.ChargeCompleted -> complete()
                is RobotEvent.ChargeError -> updateError(
                    state.commonData,
                    ChargeErrorReason.Error(robotEvent.errorCode, robotEvent.errorString)
                )
                else -> Unit
            }
            else -> Unit
        }
    }

    private fun onErrorStateMessage(state: ChargeWorkState.Error, message: Message) {
        when (message) {
            // Retry and Wait let the user act before the error countdown reaches zero.
            ChargeWorkCommand.Retry -> retry(state.commonData)
            ChargeWorkCommand.Wait -> waitInError(state)
            is AppControlWorkEvent.Tick -> onTickInError(state)
            else -> Unit
        }
    }

    private fun onWaitingStateMessage(state: ChargeWorkState.Waiting, message: Message) {
        when (message) {
            ChargeWorkCommand.Retry -> retry(state.commonData)
            // A manual Restart resets the waiting round to 0, unlike a restart on timeout, which
            // moves to the next round.
            ChargeWorkCommand.Restart -> restart(0)
            is RobotServiceMessage -> {
                // Restarts early only when the wait was caused by missing localization, the robot
                // now reports that it is localized, and the app is RUNNING.
                if (state.chargingErrorReason is ChargeErrorReason.NotLocalized &&
                    (message.robotEvent as? RobotEvent.LocalizationChanged)?.localized == true &&
                    isRunning()
                ) {
                    restart(0)
                }
            }
            is AppControlWorkEvent.Tick -> onTickInWaiting(state)
            else -> Unit
        }
    }

    private fun onTickInChargeNotice(state: ChargeWorkState.ChargeNotice) {
        // The countdown goes down by one per tick and never drops below zero. For example, a
        // waitingCount of 3 becomes 2, then 1, and charging starts on the third tick; a count of 1
        // or 0 starts charging on the next tick.
        val nextCount = (state.waitingCount - 1).coerceAtLeast(0)
        if (nextCount == 0) {
            startCharge(state.commonData)
        } else {
            stateWriter.updateChargeNoticeState(state.commonData, nextCount)
        }
    }

    private fun onTickInError(state: ChargeWorkState.Error) {
        val nextCount = (state.waitingCount - 1).coerceAtLeast(0)
        if (nextCount == 0) {
            // The action was fixed when the error was recorded, by timeoutActionFor.
            when (state.timeoutAction) {
                ChargeWorkState.Action.Retry -> retry(state.commonData)
                ChargeWorkState.Action.Wait -> waitInError(state)
            }
        } else {
            stateWriter.updateErrorState(
                state.commonData,
                state.errorReason,
                state.timeoutAction,
                nextCount
            )
        }
    }

    private fun waitInError(state: ChargeWorkState.Error) {
        // The wait length depends on the current waiting round, and the error reason is kept.
        stateWriter.updateWaitingState(
            state.commonData,
            state.errorReason,
            failureWaitSec(state.commonData.waitingRound)
        )
    }

    private fun onTickInWaiting(state: ChargeWorkState.Waiting) {
        // A null result means the wait has run out. The restart then uses round + 1, so the next
        // failure wait is based on the next round.
        val waitingSec = failureWaitAfterTick(state.remainingSec)
        if (waitingSec == null) {
            restart(state.commonData.waitingRound + 1)
        } else {
            stateWriter.updateWaitingState(state.commonData, state.chargingErrorReason, waitingSec)
        }
    }

    private fun start() {
        // A fresh run starts at attempt 1 and round 0 and shows the notice for
        // config.noticeWaitCount ticks.
        val commonData = ChargeWorkCommonData(attempt = 1, waitingRound = 0)
        stateWriter.updateChargeNoticeState(commonData, config.noticeWaitCount)
    }

    private fun startCharge(commonData: ChargeWorkCommonData) {
        val snapshot = appStore.appSnapshotSf.value.robotServiceSnapshot
        // charging is nullable, so only an explicit true counts as already charging, and the run
        // completes without sending a charge command.
        if (snapshot.charging == true) {
            complete()
            return
        }
        // If localization blocks a charge, the run waits instead of trying, and the attempt count
        // stays the same.
        if (isLocalizationBlocked(snapshot.localized, null)) {
            waitForLocalization(commonData, null)
            return
        }
        // The state is written before the robot call, so robot events handled afterwards go to the
        // ChargeAccepted handler. A failure returned at once replaces this state with Error or
        // Waiting.
        stateWriter.updateChargeAcceptedState(commonData)
        when (val robotResult = robotService.startCharge(20000L)) {
            is RobotResult.Success -> Unit
            is RobotResult.Error -> updateError(
                commonData,
                ChargeErrorReason.Error(robotResult.errorCode, robotResult.errorString)
            )
        }
    }

    private fun retry(commonData: ChargeWorkCommonData) {
        // A retry raises the attempt count but keeps the waiting round.
        startCharge(commonData.copy(attempt = commonData.attempt + 1))
    }

    private fun restart(waitingRound: Int) {
        startCharge(ChargeWorkCommonData(attempt = 1, waitingRound = waitingRound))
    }

    private fun updateError(commonData: ChargeWorkCommonData, errorReason: ChargeErrorReason) {
        // Only an Error reason carries a code; any other reason gives null.
        val errorCode = (errorReason as? ChargeErrorReason.Error)?.errorCode
        // The localization check runs first, so a failure while the robot is not localized goes to
        // Waiting with NotLocalized instead of to the Error countdown.
        if (isLocalizationBlocked(appStore.appSnapshotSf.value.robotServiceSnapshot.localized, errorCode)) {
            waitForLocalization(commonData, errorCode)
            return
        }

        stateWriter.updateErrorState(
            commonData,
            errorReason,
            timeoutActionFor(commonData),
            config.errorWaitCount
        )
    }

    private fun waitForLocalization(commonData: ChargeWorkCommonData, errorCode: Int?) {
        stateWriter.updateWaitingState(
            commonData,
            ChargeErrorReason.NotLocalized(errorCode),
            failureWaitSec(commonData.waitingRound)
        )
    }

    private fun isRunning(): Boolean =
        appStore.appSnapshotSf.value.appControlSnapshot.state == AppControlSnapshot.State.RUNNING

    private fun timeoutActionFor(commonData: ChargeWorkCommonData): ChargeWorkState.Action =
        if (commonData.attempt < config.maxAttemptCount) ChargeWorkState.Action.Retry else ChargeWorkState.Action.Wait

    private fun cancel(state: ChargeWorkState) {
        // The robot is told to stop only in states where a charge command has been sent. Every
        // state then becomes Stopped and reports Cancelled.
        when (state) {
            is ChargeWorkState.ChargeAccepted,
            is ChargeWorkState.Charging -> robotService.stopCharge()
            else -> Unit
        }
        stateWriter.updateStoppedState()
        messageSender.send(ChargeWorkEvent.Result(ChargeWorkResult.Cancelled))
    }

    private fun pauseByAppControl() {
        val state = appStore.chargeWorkStateOrStopped() ?: return
        when (state) {
            is ChargeWorkState.ChargeAccepted,
            is ChargeWorkState.Charging -> {
                robotService.stopCharge()
                stateWriter.updateChargeNoticeState(state.commonData, config.noticeWaitCount)
            }
            is ChargeWorkState.Stopped,
            is ChargeWorkState.ChargeNotice,
            is ChargeWorkState.Error,
            is ChargeWorkState.Waiting -> Unit
        }
    }

    private fun pauseCharge(commonData: ChargeWorkCommonData) {
        // A user pause is recorded as an Error with reason Pause, without the localization check.
        // It counts toward attempts, because timeoutActionFor picks the action after the
        // countdown.
        robotService.stopCharge()
        stateWriter.updateErrorState(
            commonData,
            ChargeErrorReason.Pause,
            timeoutActionFor(commonData),
            config.errorWaitCount
        )
    }

    private fun speakObstacleWarning() {
        val now = SystemClock.elapsedRealtime()
        // Returns without speaking when the last warning was too recent by isObstacleWarningDue.
        if (!isObstacleWarningDue(now, lastObstacleWarningMs)) return

        lastObstacleWarningMs = now
        messageSender.send(SpeakWorkCommand.SpeakRes(R.string.navigation_tts_obstacle_warning))
    }

    private fun complete() {
        // The Stopped state is written before the Completed result is sent.
        stateWriter.updateStoppedState()
        messageSender.send(ChargeWorkEvent.Result(ChargeWorkResult.Completed))
    }
}
