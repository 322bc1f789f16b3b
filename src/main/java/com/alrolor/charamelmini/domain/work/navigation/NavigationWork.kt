package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.work.AppTickRunnerEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceMessage
import com.alrolor.charamelmini.port.robot.RobotEvent
import com.alrolor.charamelmini.port.robot.RobotResult

/**
 * State machine for reaching a POI: it undocks first when charging, then navigates. State is kept
 * in appStore through navigationWorkStateWriter. Each finish (already arrived, arrived, cancelled)
 * clears that state and sends one NavigationWorkEvent.Result.
 */
class NavigationWork(
    private val appStore: AppStore,
    private val navigationWorkStateWriter: NavigationWorkStateWriter,
    private val navigationConfig: NavigationConfig,
    private val messageSender: MessageSender,
    private val robotService: RobotService,
) : MessageReceiver {
    override fun onMessage(message: Message) {
        // Start is handled whatever the current state is, and a new run always begins at attempt
        // 1.
        if (message is NavigationWorkCommand.Start) {
            val commonData = NavigationWorkCommonData(message.poi, 1)
            start(commonData)
            return
        }

        // Cancel also runs when no state exists. cancel(null) issues no robot stop but still
        // clears the state and reports Cancelled.
        if (message is NavigationWorkCommand.Cancel) {
            val currentState = appStore.appSnapshotSf.value.navigationWorkStateOrNull()
            cancel(currentState)
            return
        }

        // Every other message is dropped while no navigation is in progress.
        val currentState = appStore.appSnapshotSf.value.navigationWorkStateOrNull()
            ?: return

        when (currentState) {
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
        when (message) {
            is NavigationWorkCommand.Stop -> stop(undockAcceptedState, message.type)
            is NavigationWorkCommand.Pause -> pauseUndock(undockAcceptedState.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.UndockStarted -> {
                    navigationWorkStateWriter.updateNavigationWorkState(
                        NavigationWorkState.Undocking(undockAcceptedState.commonData),
                    )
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

            is AppTickRunnerEvent -> Unit
            else -> Unit
        }
    }

    private fun onUndockingStateMessage(
        undockingState: NavigationWorkState.Undocking,
        message: Message,
    ) {
        // Reaching the undock point hands over straight to navigate with the same attempt count.
        when (message) {
            is NavigationWorkCommand.Stop -> stop(undockingState, message.type)
            is NavigationWorkCommand.Pause -> pauseUndock(undockingState.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.UndockArrived -> navigate(undockingState.commonData)

                is RobotEvent.UndockError -> updateUndockError(
                    commonData = undockingState.commonData,
                    errorCode = robotEvent.errorCode,
                    errorString = robotEvent.errorString,
                )

                else -> Unit
            }

            is AppTickRunnerEvent -> Unit
            else -> Unit
        }
    }

    private fun onUndockErrorStateMessage(
        undockErrorState: NavigationWorkState.UndockError,
        message: Message,
    ) {
        // In error states Stop ignores its StopType and always cancels. No robot stop call is made
        // from these states.
        when (message) {
            is NavigationWorkCommand.Retry -> retry(undockErrorState.commonData)
            is NavigationWorkCommand.Wait -> waitInUndockError(undockErrorState)
            is NavigationWorkCommand.Stop -> cancel(undockErrorState)
            is AppTickRunnerEvent.Tick -> {
                // The countdown only advances while the app is RUNNING, so time spent outside
                // RUNNING does not use up the wait.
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
        // Waiting states ignore ticks. They leave only on Retry, Restart or Stop.
        when (message) {
            is NavigationWorkCommand.Retry -> retry(navigateWaitingState.commonData)
            is NavigationWorkCommand.Restart -> restart(navigateWaitingState.commonData)
            is NavigationWorkCommand.Stop -> cancel(navigateWaitingState)
            else -> Unit
        }
    }

    private fun onNavigateAcceptedStateMessage(
        navigateAcceptedState: NavigationWorkState.NavigateAccepted,
        message: Message,
    ) {
        when (message) {
            is NavigationWorkCommand.Stop -> stop(navigateAcceptedState, message.type)
            is NavigationWorkCommand.Pause -> pauseNavigate(navigateAcceptedState.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.NavigateStarted -> {
                    navigationWorkStateWriter.updateNavigationWorkState(
                        NavigationWorkState.Navigating(navigateAcceptedState.commonData),
                    )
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

            is AppTickRunnerEvent -> Unit
            else -> Unit
        }
    }

    private fun onNavigatingStateMessage(
        navigatingState: NavigationWorkState.Navigating,
        message: Message,
    ) {
        when (message) {
            is NavigationWorkCommand.Stop -> stop(navigatingState, message.type)
            is NavigationWorkCommand.Pause -> pauseNavigate(navigatingState.commonData)
            is RobotServiceMessage -> when (val robotEvent = message.robotEvent) {
                is RobotEvent.NavigateArrived -> {
                    // State is cleared before Arrived is sent, so anything handling the result
                    // finds no navigation state left.
                    navigationWorkStateWriter.clearNavigationWorkState()
                    messageSender.send(
                        NavigationWorkEvent.Result(
                            result = NavigationWorkResult.Arrived,
                        ),
                    )
                }

                is RobotEvent.NavigateError -> {
                    updateNavigateError(
                        commonData = navigatingState.commonData,
                        errorCode = robotEvent.errorCode,
                        errorString = robotEvent.errorString,
                    )
                }

                else -> Unit
            }

            is AppTickRunnerEvent -> Unit
            else -> Unit
        }
    }

    private fun onNavigateErrorStateMessage(
        navigateErrorState: NavigationWorkState.NavigateError,
        message: Message,
    ) {
        when (message) {
            is NavigationWorkCommand.Retry -> retry(navigateErrorState.commonData)
            is NavigationWorkCommand.Wait -> waitInNavigateError(navigateErrorState)
            is NavigationWorkCommand.Stop -> cancel(navigateErrorState)
            is AppTickRunnerEvent.Tick -> {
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
        when (message) {
            is NavigationWorkCommand.Retry -> retry(navigateWaitingState.commonData)
            is NavigationWorkCommand.Restart -> restart(navigateWaitingState.commonData)
            is NavigationWorkCommand.Stop -> cancel(navigateWaitingState)
            else -> Unit
        }
    }

    private fun onTickInUndockError(undockErrorState: NavigationWorkState.UndockError) {
        // Example: a waitingCount of 5 goes 4, 3, 2, 1, 0 over five ticks, and the timeout action
        // runs on the tick that reaches 0. The floor at 0 keeps a count that is already 0 from
        // going negative.
        val nextCount = (undockErrorState.waitingCount - 1).coerceAtLeast(0)
        // The decremented count is stored even on the last tick. Retry or the waiting state then
        // replaces it.
        navigationWorkStateWriter.updateNavigationWorkState(
            undockErrorState.copy(waitingCount = nextCount),
        )

        if (nextCount != 0) return

        when (undockErrorState.timeoutAction) {
            NavigationWorkState.Action.Retry -> retry(undockErrorState.commonData)
            NavigationWorkState.Action.Wait -> navigationWorkStateWriter.updateNavigationWorkState(
                NavigationWorkState.UndockWaiting(
                    commonData = undockErrorState.commonData,
                    errorReason = undockErrorState.errorReason,
                ),
            )
        }
    }

    private fun waitInUndockError(undockErrorState: NavigationWorkState.UndockError) {
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.UndockWaiting(
                commonData = undockErrorState.commonData,
                errorReason = undockErrorState.errorReason,
            ),
        )
    }

    private fun waitInNavigateError(navigateErrorState: NavigationWorkState.NavigateError) {
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.NavigateWaiting(
                commonData = navigateErrorState.commonData,
                errorReason = navigateErrorState.errorReason,
            ),
        )
    }

    private fun onTickInNavigateError(navigateErrorState: NavigationWorkState.NavigateError) {
        // Same countdown and timeout handling as onTickInUndockError, for the navigate leg.
        val nextCount = (navigateErrorState.waitingCount - 1).coerceAtLeast(0)
        navigationWorkStateWriter.updateNavigationWorkState(
            navigateErrorState.copy(waitingCount = nextCount),
        )

        if (nextCount != 0) return

        when (navigateErrorState.timeoutAction) {
            NavigationWorkState.Action.Retry -> retry(navigateErrorState.commonData)
            NavigationWorkState.Action.Wait -> navigationWorkStateWriter.updateNavigationWorkState(
                NavigationWorkState.NavigateWaiting(
                    commonData = navigateErrorState.commonData,
                    errorReason = navigateErrorState.errorReason,
                ),
            )
        }
    }

    private fun start(commonData: NavigationWorkCommonData) {
        // Retries and restarts also come through here, so any of them can end as AlreadyArrived
        // without a robot command.
        if (robotService.isInPlace(commonData.poi)) {
            navigationWorkStateWriter.clearNavigationWorkState()
            messageSender.send(
                NavigationWorkEvent.Result(
                    result = NavigationWorkResult.AlreadyArrived,
                ),
            )
            return
        }

        val robotServiceSnapshot = appStore.appSnapshotSf.value.robotServiceSnapshot
        // charging is nullable. Only an explicit true leads to undocking; null goes straight to
        // navigate.
        if (robotServiceSnapshot.charging == true) {
            // UndockAccepted is written before startUndock so that an Error result replaces it
            // with UndockError at once. On Success the state waits for UndockStarted.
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

    /**
     * Each retry spends one attempt, and that count decides the timeout action of the next error
     * through timeoutActionFor.
     */
    private fun retry(commonData: NavigationWorkCommonData) {
        val commonData = commonData.copy(
            attempt = commonData.attempt.plus(1),
        )
        start(commonData)
    }

    /**
     * Restart resets the count, so a waiting run gets maxAttemptCount - 1 automatic retries again.
     */
    private fun restart(commonData: NavigationWorkCommonData) {
        val commonData = commonData.copy(
            attempt = 1,
        )
        start(commonData)
    }

    private fun navigate(commonData: NavigationWorkCommonData) {
        // NavigateAccepted is written first, as for undock, so that an Error result from
        // startNavigate overwrites it.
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
        when (stopType) {
            // A graceful stop leaves the run going. Only Immediate cancels here.
            StopType.Graceful -> {}

            StopType.Immediate -> cancel(state)
        }
    }

    private fun cancel(state: NavigationWorkState?) {
        // Only states with a robot command in flight get a stop call. Error, waiting and null
        // states just clear and report.
        if (state is NavigationWorkState.UndockAccepted || state is NavigationWorkState.Undocking) {
            robotService.stopUndock()
        } else if (state is NavigationWorkState.NavigateAccepted || state is NavigationWorkState.Navigating) {
            robotService.stopNavigate()
        }

        navigationWorkStateWriter.clearNavigationWorkState()
        messageSender.send(
            NavigationWorkEvent.Result(
                result = NavigationWorkResult.Cancelled,
            ),
        )
    }

    /**
     * A pause stops the robot and enters the error state with reason Pause. It then follows the
     * same countdown and timeout action as a robot error, and an automatic resume by retry spends
     * an attempt.
     */
    private fun pauseUndock(commonData: NavigationWorkCommonData) {
        robotService.stopUndock()
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.UndockError(
                commonData,
                UndockErrorReason.Pause,
                timeoutActionFor(commonData),
                navigationConfig.initWaitCount,
            ),
        )
    }

    /**
     * Same as pauseUndock, for the navigate leg.
     */
    private fun pauseNavigate(commonData: NavigationWorkCommonData) {
        robotService.stopNavigate()
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.NavigateError(
                commonData,
                NavigationErrorReason.Pause,
                timeoutActionFor(commonData),
                navigationConfig.initWaitCount,
            ),
        )
    }

    private fun updateUndockError(
        commonData: NavigationWorkCommonData,
        errorCode: Int,
        errorString: String,
    ) {
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.UndockError(
                commonData,
                UndockErrorReason.Error(
                    errorCode = errorCode,
                    errorString = errorString,
                ),
                timeoutActionFor(commonData),
                navigationConfig.initWaitCount,
            ),
        )
    }

    private fun updateNavigateError(
        commonData: NavigationWorkCommonData,
        errorCode: Int,
        errorString: String,
    ) {
        navigationWorkStateWriter.updateNavigationWorkState(
            NavigationWorkState.NavigateError(
                commonData,
                NavigationErrorReason.Error(
                    errorCode = errorCode,
                    errorString = errorString,
                ),
                timeoutActionFor(commonData),
                navigationConfig.initWaitCount,
            ),
        )
    }

    /**
     * Example with maxAttemptCount 3: attempts 1 and 2 give Retry, and attempt 3 or more gives
     * Wait. The action is fixed when the error state is created.
     */
    private fun timeoutActionFor(commonData: NavigationWorkCommonData): NavigationWorkState.Action =
        if (commonData.attempt < navigationConfig.maxAttemptCount) {
            NavigationWorkState.Action.Retry
        } else {
            NavigationWorkState.Action.Wait
        }

    /**
     * Gates the error countdowns on the app control state.
     */
    private fun isRunning(): Boolean =
        appStore.appSnapshotSf.value.appControlSnapshot.state == AppControlSnapshot.State.RUNNING
}
