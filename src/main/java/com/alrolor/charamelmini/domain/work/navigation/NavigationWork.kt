/*
 * Drives one trip to a POI as a message-driven state machine. On every message, onMessage reads
 * the current NavigationWorkState from appStore's snapshot and hands it, with the message, to the
 * handler for that state. No run data is held in fields, and each transition is a write through
 * navigationWorkStateWriter. Robot commands go through robotService, and their outcomes come back
 * as RobotServiceMessage events that move Accepted states on to their running or error states.
 * Error and waiting states count down on AppControlWorkEvent.Tick, but only while the app is
 * RUNNING.
 */
package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlStateWriterEvent
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceMessage
import com.alrolor.charamelmini.domain.work.failure_wait.failureWaitAfterTick
import com.alrolor.charamelmini.domain.work.failure_wait.isLocalizationBlocked
import com.alrolor.charamelmini.port.robot.RobotEvent
import com.alrolor.charamelmini.port.robot.RobotResult

/**
 * State machine for reaching a POI: an optional notice countdown, then it undocks first when
 * charging, then navigates. State is kept in appStore through navigationWorkStateWriter. Each
 * finish (already arrived, arrived, cancelled) writes Stopped and sends one
 * NavigationWorkEvent.Result.
 */
class NavigationWork(
    private val appStore: AppStore,
    private val navigationWorkStateWriter: NavigationWorkStateWriter,
    private val navigationConfig: NavigationConfig,
    private val messageSender: MessageSender,
    private val robotService: RobotService,
) : MessageReceiver {
    /**
     * Order matters here. Start and Cancel are handled before the stored state is read. App
     * control changes are then handled in any state, and only after that does the message go to
     * the handler for the current state.
     */
    override fun onMessage(message: Message) {
        if (message is NavigationWorkCommand.Start) {
            // Every Start begins a new run at attempt 1, whatever state the store holds. The
            // command's settings are copied once into commonData, which every later state carries.
            val commonData = NavigationWorkCommonData(
                poi = message.poi,
                attempt = 1,
                pauseOnTouch = message.pauseOnTouch,
                notice = message.notice,
                waitingSec = message.waitingSec,
                failureAction = message.failureAction,
                failureWaitSec = message.failureWaitSec,
                blockedRetryCount = message.blockedRetryCount,
                deadlineSec = message.deadlineSec,
            )
            start(commonData)
            return
        }

        // Cancel also runs when no state exists. cancel(null) issues no robot stop and writes no
        // state but still reports Cancelled.
        if (message is NavigationWorkCommand.Cancel) {
            // Only a Cancel command passes byUser = true. Stop commands and expiring waits cancel
            // with byUser false.
            val currentState = appStore.appSnapshotSf.value.navigationWorkStateOrNull()
            cancel(currentState, byUser = true)
            return
        }

        // With no stored state, every other message is dropped, including ticks and robot events.
        val currentState = appStore.appSnapshotSf.value.navigationWorkStateOrNull()
            ?: return

        // App pause and resume are handled the same way in every state, before the state-specific
        // dispatch.
        if (message is AppControlStateWriterEvent.StateChanged) {
            onAppControlStateChanged(currentState, message.state.state)
            return
        }

        // Stopped ignores everything. AppPaused reacts only to Stop here, which cancels whatever
        // its stop type; it otherwise leaves through the RUNNING change above.
        when (currentState) {
            is NavigationWorkState.Stopped -> Unit
            is NavigationWorkState.NavigateNotice -> onNavigateNoticeStateMessage(currentState, message)
            is NavigationWorkState.AppPaused -> if (message is NavigationWorkCommand.Stop) cancel(currentState)
            is NavigationWorkState.UndockAccepted -> onUndockAcceptedStateMessage(currentState, message)
            is NavigationWorkState.Undocking -> onUndockingStateMessage(currentState, message)
            is NavigationWorkState.UndockError -> onUndockErrorStateMessage(currentState, message)
            is NavigationWorkState.UndockWaiting -> onUndockWaitingStateMessage(currentState, message)
            is NavigationWorkState.NavigateAccepted -> onNavigateAcceptedStateMessage(currentState, message)
            is NavigationWorkState.Navigating -> onNavigatingStateMessage(currentState, message)
            is NavigationWorkState.NavigateError -> onNavigateErrorStateMessage(currentState, message)
            is NavigationWorkState.NavigateWaiting -> onNavigateWaitingStateMessage(currentState, message)
        }
    }

    private fun onUndockAcceptedStateMessage(
        undockAcceptedState: NavigationWorkState.UndockAccepted,
        message: Message,
    ) {
        // Accepted and running states pass Stop through stop(), so its type decides the outcome.
        // Error and waiting states cancel on any Stop.
        when (message) {
            is NavigationWorkCommand.Stop -> stop(undockAcceptedState, message.type)
            is NavigationWorkCommand.Pause -> pauseUndock(undockAcceptedState.commonData)
            is NavigationWorkCommand.TouchPause -> touchPauseUndock(undockAcceptedState.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.UndockStarted -> {
                    // UndockStarted is the robot confirming the command issued in begin(). Only
                    // then does the run count as undocking and announce it.
                    navigationWorkStateWriter.updateNavigationWorkState(
                        NavigationWorkState.Undocking(undockAcceptedState.commonData),
                    )
                    messageSender.send(NavigationWorkEvent.UndockStarted(undockAcceptedState.commonData.poi))
                }

                is RobotEvent.UndockError -> {
                    updateUndockError(
                        commonData = undockAcceptedState.commonData,
                        errorCode = robotEvent.errorCode,
                        errorString = robotEvent.errorString,
                    )
                }

                else -> Unit
            }

            is AppControlWorkEvent -> Unit
            else -> Unit
        }
    }

    private fun onUndockingStateMessage(
        undockingState: NavigationWorkState.Undocking,
        message: Message,
    ) {
        // UndockArrived goes straight to navigate() with the same commonData, so the attempt
        // number carries over from the undock leg.
        when (message) {
            is NavigationWorkCommand.Stop -> stop(undockingState, message.type)
            is NavigationWorkCommand.Pause -> pauseUndock(undockingState.commonData)
            is NavigationWorkCommand.TouchPause -> touchPauseUndock(undockingState.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.UndockArrived -> navigate(undockingState.commonData)

                is RobotEvent.UndockError -> updateUndockError(
                    commonData = undockingState.commonData,
                    errorCode = robotEvent.errorCode,
                    errorString = robotEvent.errorString,
                )

                else -> Unit
            }

            is AppControlWorkEvent -> Unit
            else -> Unit
        }
    }

    private fun onUndockErrorStateMessage(
        undockErrorState: NavigationWorkState.UndockError,
        message: Message,
    ) {
        // Retry adds one to the attempt, while TouchResume keeps it and is honoured only for a
        // pause. UndockErrorReason.Pause is set by both user pauses and touch pauses.
        when (message) {
            is NavigationWorkCommand.Retry -> retry(undockErrorState.commonData)
            is NavigationWorkCommand.Wait -> waitInUndockError(undockErrorState)
            is NavigationWorkCommand.Stop -> cancel(undockErrorState)
            is NavigationWorkCommand.TouchResume -> if (undockErrorState.errorReason == UndockErrorReason.Pause) {
                resume(undockErrorState.commonData)
            }
            is AppControlWorkEvent.Tick -> {
                // Ticks are ignored while the app is not RUNNING, so the countdown freezes during
                // an app pause instead of expiring.
                if (isRunning()) {
                    onTickInUndockError(undockErrorState)
                }
            }

            else -> Unit
        }
    }

    private fun onUndockWaitingStateMessage(
        navigateWaitingState: NavigationWorkState.UndockWaiting,
        message: Message,
    ) {
        // Waiting states leave on Retry, Restart or Stop, or when their failure wait runs out.
        when (message) {
            is NavigationWorkCommand.Retry -> retry(navigateWaitingState.commonData)
            is NavigationWorkCommand.Restart -> restart(navigateWaitingState.commonData)
            is NavigationWorkCommand.Stop -> cancel(navigateWaitingState)
            is AppControlWorkEvent.Tick -> if (isRunning()) {
                onTickInUndockWaiting(navigateWaitingState)
            }
            else -> Unit
        }
    }

    private fun onNavigateAcceptedStateMessage(
        navigateAcceptedState: NavigationWorkState.NavigateAccepted,
        message: Message,
    ) {
        // A failed startNavigate call is handled inside navigate(). Here the failure arrives as a
        // robot event, and both paths end in updateNavigateError.
        when (message) {
            is NavigationWorkCommand.Stop -> stop(navigateAcceptedState, message.type)
            is NavigationWorkCommand.Pause -> pauseNavigate(navigateAcceptedState.commonData)
            is NavigationWorkCommand.TouchPause -> touchPauseNavigate(navigateAcceptedState.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.NavigateStarted -> {
                    navigationWorkStateWriter.updateNavigationWorkState(
                        NavigationWorkState.Navigating(navigateAcceptedState.commonData),
                    )
                    messageSender.send(NavigationWorkEvent.Started(navigateAcceptedState.commonData.poi))
                }

                is RobotEvent.NavigateError -> {
                    updateNavigateError(
                        commonData = navigateAcceptedState.commonData,
                        errorCode = robotEvent.errorCode,
                        errorString = robotEvent.errorString,
                    )
                }

                else -> Unit
            }

            is AppControlWorkEvent -> Unit
            else -> Unit
        }
    }

    private fun onNavigatingStateMessage(
        navigatingState: NavigationWorkState.Navigating,
        message: Message,
    ) {
        // NavigateArrived ends the run through arrive(). Errors go to updateNavigateError, which
        // may skip the error countdown when localization is lost.
        when (message) {
            is NavigationWorkCommand.Stop -> stop(navigatingState, message.type)
            is NavigationWorkCommand.Pause -> pauseNavigate(navigatingState.commonData)
            is NavigationWorkCommand.TouchPause -> touchPauseNavigate(navigatingState.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.NavigateArrived -> arrive(navigatingState.commonData)

                is RobotEvent.NavigateError -> {
                    updateNavigateError(
                        commonData = navigatingState.commonData,
                        errorCode = robotEvent.errorCode,
                        errorString = robotEvent.errorString,
                    )
                }

                else -> Unit
            }

            is AppControlWorkEvent -> Unit
            else -> Unit
        }
    }

    private fun onNavigateErrorStateMessage(
        navigateErrorState: NavigationWorkState.NavigateError,
        message: Message,
    ) {
        // Mirrors the undock error handler. Wait moves to NavigateWaiting, with the run's
        // failureWaitSec as its countdown.
        when (message) {
            is NavigationWorkCommand.Retry -> retry(navigateErrorState.commonData)
            is NavigationWorkCommand.Wait -> waitInNavigateError(navigateErrorState)
            is NavigationWorkCommand.Stop -> cancel(navigateErrorState)
            is NavigationWorkCommand.TouchResume -> if (navigateErrorState.errorReason == NavigationErrorReason.Pause) {
                resume(navigateErrorState.commonData)
            }
            is AppControlWorkEvent.Tick -> {
                if (isRunning()) {
                    onTickInNavigateError(navigateErrorState)
                }
            }

            else -> Unit
        }
    }

    private fun onNavigateWaitingStateMessage(
        navigateWaitingState: NavigationWorkState.NavigateWaiting,
        message: Message,
    ) {
        // Unlike UndockWaiting, this state also listens to robot events, for the localization
        // restart below.
        when (message) {
            is NavigationWorkCommand.Retry -> retry(navigateWaitingState.commonData)
            is NavigationWorkCommand.Restart -> restart(navigateWaitingState.commonData)
            is NavigationWorkCommand.Stop -> cancel(navigateWaitingState)
            is RobotServiceMessage -> {
                // A wait caused by missing localization restarts early once the robot reports that
                // it is localized and the app is RUNNING.
                if (navigateWaitingState.navigationErrorReason is NavigationErrorReason.NotLocalized &&
                    (message.robotEvent as? RobotEvent.LocalizationChanged)?.localized == true &&
                    isRunning()
                ) {
                    // Restart, not retry: the attempt goes back to 1, so a later error again
                    // counts down to Retry.
                    restart(navigateWaitingState.commonData)
                }
            }
            is AppControlWorkEvent.Tick -> if (isRunning()) {
                onTickInNavigateWaiting(navigateWaitingState)
            }
            else -> Unit
        }
    }

    private fun onNavigateNoticeStateMessage(
        navigateNoticeState: NavigationWorkState.NavigateNotice,
        message: Message,
    ) {
        when (message) {
            // NoticeCompleted skips the rest of the countdown and departs at once.
            is NavigationWorkCommand.NoticeCompleted -> begin(navigateNoticeState.commonData)
            is NavigationWorkCommand.Stop -> cancel(navigateNoticeState)
            is AppControlWorkEvent.Tick -> if (isRunning()) {
                // Example: a notice started with waitingSec 3 holds count 3. Ticks give 2, 1, then
                // 0, which departs on the third running tick.
                val nextCount = (navigateNoticeState.waitingCount - 1).coerceAtLeast(0)
                if (nextCount == 0) {
                    begin(navigateNoticeState.commonData)
                } else {
                    navigationWorkStateWriter.updateNavigateNoticeState(navigateNoticeState.commonData, nextCount)
                }
            }
            else -> Unit
        }
    }

    /**
     * A pause of the app stops a moving robot and holds the run in AppPaused; running again starts
     * the same attempt over.
     */
    private fun onAppControlStateChanged(
        state: NavigationWorkState,
        appControlState: AppControlSnapshot.State,
    ) {
        when (appControlState) {
            AppControlSnapshot.State.PAUSED -> when (state) {
                is NavigationWorkState.UndockAccepted,
                is NavigationWorkState.Undocking,
                -> {
                    // Only states with a robot command in flight are stopped and parked. Notice,
                    // error and waiting states stay as they are, and their tick handlers hold
                    // still until RUNNING.
                    robotService.stopUndock()
                    navigationWorkStateWriter.updateAppPausedState(state.commonData)
                }

                is NavigationWorkState.NavigateAccepted,
                is NavigationWorkState.Navigating,
                -> {
                    robotService.stopNavigate()
                    navigationWorkStateWriter.updateAppPausedState(state.commonData)
                }

                else -> Unit
            }

            AppControlSnapshot.State.RUNNING -> if (state is NavigationWorkState.AppPaused) {
                // begin keeps the attempt and touchPaused as they were. It re-checks isInPlace and
                // charging, so whether to undock first is decided afresh.
                begin(state.commonData)
            }
        }
    }

    private fun onTickInUndockError(undockErrorState: NavigationWorkState.UndockError) {
        // Example with initWaitCount 5: the counts run 4, 3, 2, 1, 0. The timeout step is taken on
        // the tick that writes 0, the fifth running tick, and its own state write follows the
        // count's.
        val nextCount = (undockErrorState.waitingCount - 1).coerceAtLeast(0)
        navigationWorkStateWriter.updateNavigationWorkState(
            undockErrorState.copy(waitingCount = nextCount),
        )

        if (nextCount != 0) return

        when (errorTimeoutStepOf(undockErrorState.errorReason == UndockErrorReason.Pause, undockErrorState.timeoutAction, undockErrorState.commonData)) {
            NavigationErrorTimeoutStep.Resume -> resume(undockErrorState.commonData)
            NavigationErrorTimeoutStep.Retry -> retry(undockErrorState.commonData)
            NavigationErrorTimeoutStep.Wait -> waitInUndockError(undockErrorState)
            NavigationErrorTimeoutStep.Arrive -> arrive(undockErrorState.commonData)
            NavigationErrorTimeoutStep.Cancel -> cancel(undockErrorState)
        }
    }

    /**
     * The undock error reason is kept in the waiting state so it can still report why the run
     * stopped. The countdown starts at the run's failureWaitSec.
     */
    private fun waitInUndockError(undockErrorState: NavigationWorkState.UndockError) {
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.UndockWaiting(
                commonData = undockErrorState.commonData,
                undockErrorReason = undockErrorState.errorReason,
                remainingSec = undockErrorState.commonData.failureWaitSec,
            ),
        )
    }

    private fun waitInNavigateError(navigateErrorState: NavigationWorkState.NavigateError) {
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.NavigateWaiting(
                commonData = navigateErrorState.commonData,
                navigationErrorReason = navigateErrorState.errorReason,
                remainingSec = navigateErrorState.commonData.failureWaitSec,
            ),
        )
    }

    /**
     * A wait started with no failure wait (failureWaitSec 0) has no countdown and ends only on a
     * command. Otherwise the failure action runs when the countdown runs out.
     */
    private fun onTickInUndockWaiting(undockWaitingState: NavigationWorkState.UndockWaiting) {
        if (undockWaitingState.remainingSec <= 0) return
        // A non-null result is stored as the new remainingSec. Null means the wait has run out,
        // and the failure action runs.
        val remainingSec = failureWaitAfterTick(undockWaitingState.remainingSec)
        if (remainingSec != null) {
            navigationWorkStateWriter.updateUndockWaitingState(
                undockWaitingState.commonData,
                undockWaitingState.undockErrorReason,
                remainingSec,
            )
            return
        }
        // Undock waits use the run's failureAction unchanged. Navigate waits first pass it through
        // waitingFailureActionOf together with the error reason.
        onFailureAction(undockWaitingState, undockWaitingState.commonData.failureAction)
    }

    private fun onTickInNavigateWaiting(navigateWaitingState: NavigationWorkState.NavigateWaiting) {
        if (navigateWaitingState.remainingSec <= 0) return
        val remainingSec = failureWaitAfterTick(navigateWaitingState.remainingSec)
        if (remainingSec != null) {
            navigationWorkStateWriter.updateNavigateWaitingState(
                navigateWaitingState.commonData,
                navigateWaitingState.navigationErrorReason,
                remainingSec,
            )
            return
        }
        val commonData = navigateWaitingState.commonData
        // A robot still not localized tries again while blocked retries remain.
        if (navigateWaitingState.navigationErrorReason is NavigationErrorReason.NotLocalized &&
            commonData.attempt <= commonData.blockedRetryCount
        ) {
            // Example with blockedRetryCount 2: attempts 1 and 2 retry as attempts 2 and 3. A
            // blocked wait that runs out at attempt 3 falls through to the failure action.
            retry(commonData)
            return
        }
        onFailureAction(
            navigateWaitingState,
            waitingFailureActionOf(navigateWaitingState.navigationErrorReason, commonData.failureAction),
        )
    }

    private fun onFailureAction(state: NavigationWorkState, failureAction: NavigationFailureAction) {
        // Cancel and CancelNow act the same once a wait has run out. CancelNow differs only in
        // errorTimeoutStepOf, where it skips the wait. Restart resets the attempt to 1.
        when (failureAction) {
            NavigationFailureAction.Restart -> restart(state.commonData)
            NavigationFailureAction.Arrive -> arrive(state.commonData)
            NavigationFailureAction.Cancel,
            NavigationFailureAction.CancelNow,
            -> cancel(state)
        }
    }

    private fun onTickInNavigateError(navigateErrorState: NavigationWorkState.NavigateError) {
        val nextCount = (navigateErrorState.waitingCount - 1).coerceAtLeast(0)
        navigationWorkStateWriter.updateNavigationWorkState(
            navigateErrorState.copy(waitingCount = nextCount),
        )

        if (nextCount != 0) return

        when (errorTimeoutStepOf(navigateErrorState.errorReason == NavigationErrorReason.Pause, navigateErrorState.timeoutAction, navigateErrorState.commonData)) {
            NavigationErrorTimeoutStep.Resume -> resume(navigateErrorState.commonData)
            NavigationErrorTimeoutStep.Retry -> retry(navigateErrorState.commonData)
            NavigationErrorTimeoutStep.Wait -> waitInNavigateError(navigateErrorState)
            NavigationErrorTimeoutStep.Arrive -> arrive(navigateErrorState.commonData)
            NavigationErrorTimeoutStep.Cancel -> cancel(navigateErrorState)
        }
    }

    /**
     * A pause resumes the same attempt when its countdown runs out. An error retries or waits as
     * fixed when it was recorded, and a wait with CancelNow cancels at once instead.
     */
    private fun errorTimeoutStepOf(
        paused: Boolean,
        timeoutAction: NavigationWorkState.Action,
        commonData: NavigationWorkCommonData,
    ): NavigationErrorTimeoutStep = when {
        // Order decides the step: a pause wins even over a Retry action, and CancelNow is checked
        // only once retries are used up. Example with maxAttemptCount 3: attempt 3 with CancelNow
        // cancels, while any other failure action waits.
        paused -> NavigationErrorTimeoutStep.Resume
        timeoutAction == NavigationWorkState.Action.Retry -> NavigationErrorTimeoutStep.Retry
        commonData.failureAction == NavigationFailureAction.CancelNow -> NavigationErrorTimeoutStep.Cancel
        else -> NavigationErrorTimeoutStep.Wait
    }

    private fun start(commonData: NavigationWorkCommonData) {
        // A fresh run that is already in place ends as AlreadyArrived without a notice.
        if (robotService.isInPlace(commonData.poi)) {
            alreadyArrive(commonData)
            return
        }
        when (startStepOf(commonData)) {
            // A notice always lasts at least one tick, since a waitingSec of 0 or below is raised
            // to 1.
            NavigationStartStep.Notice -> navigationWorkStateWriter.updateNavigateNoticeState(
                commonData,
                commonData.waitingSec.coerceAtLeast(1),
            )
            NavigationStartStep.HoldForApp -> navigationWorkStateWriter.updateAppPausedState(commonData)
            NavigationStartStep.Navigate -> begin(commonData)
        }
    }

    /**
     * Notice is chosen even while the app is paused. Its countdown then waits for RUNNING ticks,
     * and begin() parks the run if the app is still paused when the countdown ends.
     */
    private fun startStepOf(commonData: NavigationWorkCommonData): NavigationStartStep = when {
        commonData.notice -> NavigationStartStep.Notice
        !isRunning() -> NavigationStartStep.HoldForApp
        else -> NavigationStartStep.Navigate
    }

    private fun begin(commonData: NavigationWorkCommonData) {
        // The in-place check is repeated because begin is also reached from retry, resume,
        // restart, the notice and app resume, none of which pass through start().
        if (robotService.isInPlace(commonData.poi)) {
            alreadyArrive(commonData)
            return
        }
        // While the app is paused the run is held and starts again once it is running.
        if (!isRunning()) {
            navigationWorkStateWriter.updateAppPausedState(commonData)
            return
        }

        // Only charging == true undocks first. False or null goes straight to navigate().
        val robotServiceSnapshot = appStore.appSnapshotSf.value.robotServiceSnapshot
        if (robotServiceSnapshot.charging == true) {
            // UndockAccepted is written before startUndock so that a failed result's UndockError
            // replaces it. It also means the robot's UndockStarted event finds the state that
            // handles it.
            navigationWorkStateWriter.updateNavigationWorkState(
                NavigationWorkState.UndockAccepted(commonData),
            )

            when (val result = robotService.startUndock()) {
                is RobotResult.Error -> updateUndockError(
                    commonData = commonData,
                    errorCode = result.errorCode,
                    errorString = result.errorString,
                )

                is RobotResult.Success -> Unit
            }
        } else {
            navigate(commonData)
        }
    }

    private fun retry(commonData: NavigationWorkCommonData) {
        // The attempt count feeds timeoutActionFor and the blocked-retry limit. touchPaused is
        // cleared because any pause is over.
        val commonData = commonData.copy(
            attempt = commonData.attempt.plus(1),
            touchPaused = false,
        )
        begin(commonData)
    }

    /**
     * Ends a pause and goes on with the same attempt.
     */
    private fun resume(commonData: NavigationWorkCommonData) {
        begin(commonData.copy(touchPaused = false))
    }

    private fun restart(commonData: NavigationWorkCommonData) {
        // Restart gives the run a full set of attempts again.
        val commonData = commonData.copy(
            attempt = 1,
            touchPaused = false,
        )
        begin(commonData)
    }

    private fun navigate(commonData: NavigationWorkCommonData) {
        // Same order as the undock leg: NavigateAccepted is written first, then the robot is
        // called, and an error result moves on to error handling.
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.NavigateAccepted(commonData),
        )

        when (val result = robotService.startNavigate(commonData.poi)) {
            is RobotResult.Error -> updateNavigateError(
                commonData = commonData,
                errorCode = result.errorCode,
                errorString = result.errorString,
            )

            is RobotResult.Success -> Unit
        }
    }

    private fun stop(state: NavigationWorkState, stopType: StopType) {
        // A Graceful stop changes nothing here, and the run goes on. Only Immediate cancels.
        when (stopType) {
            StopType.Graceful -> {}

            StopType.Immediate -> cancel(state)
        }
    }

    private fun cancel(state: NavigationWorkState?, byUser: Boolean = false) {
        // Only states with a robot command in flight get a stop call. Error, waiting and null
        // states just end and report.
        if (state is NavigationWorkState.UndockAccepted || state is NavigationWorkState.Undocking) {
            robotService.stopUndock()
        } else if (state is NavigationWorkState.NavigateAccepted || state is NavigationWorkState.Navigating) {
            robotService.stopNavigate()
        }

        // A null state writes nothing here but still sends Cancelled. Its stage then comes from
        // isUndocking(null).
        state?.let { navigationWorkStateWriter.updateStoppedState(it.commonData) }
        messageSender.send(
            NavigationWorkEvent.Result(
                result = NavigationWorkResult.Cancelled(
                    byUser = byUser,
                    stage = if (isUndocking(state)) NavigationStage.Undock else NavigationStage.Navigate,
                ),
            ),
        )
    }

    private fun arrive(commonData: NavigationWorkCommonData) {
        // Stopped is written before Arrived is sent, so anything handling the result finds the
        // run already ended.
        navigationWorkStateWriter.updateStoppedState(commonData)
        messageSender.send(
            NavigationWorkEvent.Result(
                result = NavigationWorkResult.Arrived,
            ),
        )
    }

    /**
     * Works like arrive() but reports AlreadyArrived. It is reached from start and begin when
     * isInPlace holds, so no robot command is issued.
     */
    private fun alreadyArrive(commonData: NavigationWorkCommonData) {
        navigationWorkStateWriter.updateStoppedState(commonData)
        messageSender.send(
            NavigationWorkEvent.Result(
                result = NavigationWorkResult.AlreadyArrived,
            ),
        )
    }

    private fun pauseUndock(commonData: NavigationWorkCommonData) {
        // The robot is stopped first, then the run is parked in UndockError with the Pause reason.
        // A user pause thus reuses the error countdown and resumes the same attempt after
        // initWaitCount running ticks.
        robotService.stopUndock()
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.UndockError(
                commonData,
                UndockErrorReason.Pause,
                timeoutActionFor(commonData),
                navigationConfig.initWaitCount,
            ),
        )
        messageSender.send(NavigationWorkEvent.Paused(PauseReason.User))
    }

    /**
     * A touch pauses only a run started with pauseOnTouch, and waits waitingSec before going on.
     */
    private fun touchPauseUndock(commonData: NavigationWorkCommonData) {
        // touchPaused is set on the stored commonData, and retry, resume and restart clear it. The
        // action is fixed at Retry, but the Pause reason makes the timeout resume anyway.
        if (!commonData.pauseOnTouch) return
        robotService.stopUndock()
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.UndockError(
                commonData.copy(touchPaused = true),
                UndockErrorReason.Pause,
                NavigationWorkState.Action.Retry,
                pauseWaitCountOf(commonData),
            ),
        )
        // Touch pauses report as an undock error with the Pause reason, whereas a user pause
        // reports PauseReason.User.
        messageSender.send(NavigationWorkEvent.Paused(PauseReason.UndockError(UndockErrorReason.Pause)))
    }

    private fun pauseNavigate(commonData: NavigationWorkCommonData) {
        // Navigate-leg counterpart of pauseUndock, using stopNavigate and NavigateError.
        robotService.stopNavigate()
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.NavigateError(
                commonData,
                NavigationErrorReason.Pause,
                timeoutActionFor(commonData),
                navigationConfig.initWaitCount,
            ),
        )
        messageSender.send(NavigationWorkEvent.Paused(PauseReason.User))
    }

    /**
     * Same as touchPauseUndock, for the navigate leg.
     */
    private fun touchPauseNavigate(commonData: NavigationWorkCommonData) {
        if (!commonData.pauseOnTouch) return
        robotService.stopNavigate()
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.NavigateError(
                commonData.copy(touchPaused = true),
                NavigationErrorReason.Pause,
                NavigationWorkState.Action.Retry,
                pauseWaitCountOf(commonData),
            ),
        )
        messageSender.send(NavigationWorkEvent.Paused(PauseReason.NavigationError(NavigationErrorReason.Pause)))
    }

    /**
     * Example: waitingSec 4 waits 4 ticks, while waitingSec 0 falls back to initWaitCount, which
     * is 5 by default.
     */
    private fun pauseWaitCountOf(commonData: NavigationWorkCommonData): Int =
        if (commonData.waitingSec > 0) commonData.waitingSec else navigationConfig.initWaitCount

    private fun updateUndockError(
        commonData: NavigationWorkCommonData,
        errorCode: Int,
        errorString: String,
    ) {
        // Every undock failure counts down from initWaitCount, with the action fixed now from the
        // attempt. Unlike the navigate leg, there is no localization check.
        val errorReason = UndockErrorReason.Error(
            errorCode = errorCode,
            errorString = errorString,
        )
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.UndockError(
                commonData,
                errorReason,
                timeoutActionFor(commonData),
                navigationConfig.initWaitCount,
            ),
        )
        messageSender.send(NavigationWorkEvent.Paused(PauseReason.UndockError(errorReason)))
    }

    private fun updateNavigateError(
        commonData: NavigationWorkCommonData,
        errorCode: Int,
        errorString: String,
    ) {
        // A failure while the robot does not know where it is waits for localization instead of
        // counting down to a retry.
        if (isLocalizationBlocked(appStore.appSnapshotSf.value.robotServiceSnapshot.localized, errorCode)) {
            // The attempt is left as it is. The NotLocalized wait can restart on localization, or
            // retry by blockedRetryCount when it runs out.
            val errorReason = NavigationErrorReason.NotLocalized(errorCode)
            navigationWorkStateWriter.updateNavigateWaitingState(commonData, errorReason, commonData.failureWaitSec)
            messageSender.send(NavigationWorkEvent.Paused(PauseReason.NavigationError(errorReason)))
            return
        }
        val errorReason = NavigationErrorReason.Error(
            errorCode = errorCode,
            errorString = errorString,
        )
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.NavigateError(
                commonData,
                errorReason,
                timeoutActionFor(commonData),
                navigationConfig.initWaitCount,
            ),
        )
        messageSender.send(NavigationWorkEvent.Paused(PauseReason.NavigationError(errorReason)))
    }

    /**
     * Example with maxAttemptCount 3: attempts 1 and 2 get Retry, and attempt 3 and above get
     * Wait. The action is fixed when the error is recorded, not when it expires.
     */
    private fun timeoutActionFor(commonData: NavigationWorkCommonData): NavigationWorkState.Action =
        if (commonData.attempt < navigationConfig.maxAttemptCount) {
            NavigationWorkState.Action.Retry
        } else {
            NavigationWorkState.Action.Wait
        }

    /**
     * Read fresh from the snapshot on each call, so it reflects the app state at that moment.
     */
    private fun isRunning(): Boolean =
        appStore.appSnapshotSf.value.appControlSnapshot.state == AppControlSnapshot.State.RUNNING
}
