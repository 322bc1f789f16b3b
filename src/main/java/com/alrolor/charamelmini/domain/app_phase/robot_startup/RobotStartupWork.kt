/*
 * Drives the robot initialization phase as a message receiver: commands start or steer attempts,
 * robot service events record the outcome, and app control ticks count down after a failure. No
 * state is held here; each handler reads the current RobotStartup sub-state from appStore and
 * writes through RobotStartupStateWriter, so messages that do not fit the current sub-state are
 * ignored. An attempt is a transition to Initializing followed by robotService.initialize(). An
 * InitializeError turns Initializing into Failed, and ticks then either retry with the next
 * attempt number or settle into Waiting until a Restart.
 */
package com.alrolor.charamelmini.domain.app_phase.robot_startup

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceMessage
import com.alrolor.charamelmini.port.robot.RobotEvent

class RobotStartupWork(
    private val messageSender: MessageSender,
    private val appStore: AppStore,
    private val robotStartupStateWriter: RobotStartupStateWriter,
    private val robotStartupConfig: RobotStartupConfig,
    private val robotService: RobotService
) : MessageReceiver {
    /**
     * Messages of any other type match no branch and are ignored.
     */
    override fun onMessage(message: Message) {
        when (message) {
            is RobotStartupWorkCommand -> {
                onRobotStartupWorkCommand(message)
            }

            is RobotServiceMessage -> {
                onRobotEvent(message.robotEvent)
            }

            is AppControlWorkEvent -> {
                onAppTickRunnerEvent(message)
            }
        }
    }

    fun onRobotStartupWorkCommand(command: RobotStartupWorkCommand) {
        when (command) {
            RobotStartupWorkCommand.Start -> {
                // Start uses the unconditional transition, so it enters startup at attempt 1
                // whatever phase or sub-state is current.
                start(1)
            }

            RobotStartupWorkCommand.Retry -> {
                // A manual Retry skips the remaining countdown: Failed at attempt 2 starts attempt
                // 3 at once, and in any other sub-state nothing happens.
                val appPhaseState = appStore.appSnapshotSf.value.appPhaseState
                if (appPhaseState is AppPhaseState.RobotStartup) {
                    when (val robotStartupState = appPhaseState.robotStartupState) {
                        is RobotStartupState.Failed -> {
                            start(robotStartupState.attempt + 1)
                        }

                        is RobotStartupState.Initializing,
                        is RobotStartupState.Waiting -> {}
                    }
                }
            }

            RobotStartupWorkCommand.Wait -> {
                val appPhaseState = appStore.appSnapshotSf.value.appPhaseState
                if (appPhaseState is AppPhaseState.RobotStartup) {
                    when (val robotStartupState = appPhaseState.robotStartupState) {
                        is RobotStartupState.Failed -> {
                            // Wait ends the countdown and drops the attempt number, keeping only
                            // the error message.
                            robotStartupStateWriter.updateRobotStartupState(
                                RobotStartupState.Waiting(
                                    errorMsg = robotStartupState.errorMsg
                                )
                            )
                        }

                        is RobotStartupState.Initializing,
                        is RobotStartupState.Waiting -> {}
                    }
                }
            }

            RobotStartupWorkCommand.Restart -> {
                val appPhaseState = appStore.appSnapshotSf.value.appPhaseState
                // A restart from Waiting begins again at attempt 1.
                if (appPhaseState is AppPhaseState.RobotStartup &&
                    appPhaseState.robotStartupState is RobotStartupState.Waiting
                ) {
                    start(1)
                }
            }
        }
    }

    /**
     * Initializing must be written before initialize is called, because onRobotEvent records an
     * InitializeError only while the sub-state is Initializing.
     */
    private fun start(attempt: Int) {
        robotStartupStateWriter.transitionRobotStartup(RobotStartupState.Initializing(attempt))
        robotService.initialize()
    }

    fun onRobotEvent(robotEvent: RobotEvent) {
        when (robotEvent) {
            is RobotEvent.InitializeSuccess -> {
                // Success is announced without reading or changing the startup sub-state here.
                messageSender.send(
                    RobotStartupWorkEvent.Result(
                        RobotStartupWorkResult.Success
                    )
                )
            }

            is RobotEvent.InitializeError -> {
                // An error is recorded only from Initializing, so a repeated or late error during
                // Failed or Waiting is dropped and no second Failure is sent.
                val appPhaseState = appStore.appSnapshotSf.value.appPhaseState
                if (appPhaseState is AppPhaseState.RobotStartup) {
                    when (val robotStartupState = appPhaseState.robotStartupState) {
                        is RobotStartupState.Initializing -> {
                            robotStartupStateWriter.updateRobotStartupState(
                                RobotStartupState.Failed(
                                    attempt = robotStartupState.attempt,
                                    errorMsg = robotEvent.errorMsg,
                                    waitingCount = robotStartupConfig.initWaitCount,
                                    timeoutAction = if (robotStartupState.attempt < robotStartupConfig.maxAttemptCount) {
                                        RobotStartupState.Action.Retry
                                    } else {
                                        RobotStartupState.Action.Wait
                                    }
                                )
                            )
                            // Failure is sent after the Failed sub-state has been written.
                            messageSender.send(
                                RobotStartupWorkEvent.Result(
                                    RobotStartupWorkResult.Failure
                                )
                            )
                        }

                        is RobotStartupState.Failed,
                        is RobotStartupState.Waiting -> {}
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Each Tick counts a Failed countdown down by one; ticks in other sub-states or outside the
     * RobotStartup phase do nothing.
     */
    fun onAppTickRunnerEvent(event: AppControlWorkEvent) {
        when (event) {
            AppControlWorkEvent.Tick -> {
                val appPhaseState = appStore.appSnapshotSf.value.appPhaseState
                if (appPhaseState is AppPhaseState.RobotStartup) {
                    when (val robotStartupState = appPhaseState.robotStartupState) {
                        is RobotStartupState.Failed -> {
                            // The countdown advances only while app control is RUNNING, so ticks
                            // in any other control state leave it at its current value.
                            if (appStore.appSnapshotSf.value.appControlSnapshot.state == AppControlSnapshot.State.RUNNING) {
                                // With initWaitCount 5, successive ticks give 4, 3, 2, 1 and 0,
                                // and the action runs on the fifth RUNNING tick; a count already
                                // at 0 stays at 0 and fires on the next tick instead of going to
                                // -1.
                                val nextWaitingCount = (robotStartupState.waitingCount - 1).coerceAtLeast(0)
                                robotStartupStateWriter.updateRobotStartupState(
                                    robotStartupState.copy(
                                        waitingCount = nextWaitingCount
                                    )
                                )
                                // The decremented state is written first, then replaced by
                                // Initializing or Waiting within the same tick.
                                if (nextWaitingCount == 0) {
                                    when (robotStartupState.timeoutAction) {
                                        RobotStartupState.Action.Retry -> {
                                            // start's transition overwrites the Failed sub-state
                                            // and carries the attempt number forward, so Failed at
                                            // attempt 1 starts attempt 2.
                                            start(robotStartupState.attempt + 1)
                                        }
                                        RobotStartupState.Action.Wait -> {
                                            // Once the attempt limit is reached, the countdown
                                            // ends in Waiting, where ticks change nothing until a
                                            // Restart or Start command.
                                            robotStartupStateWriter.updateRobotStartupState(
                                                RobotStartupState.Waiting(
                                                    errorMsg = robotStartupState.errorMsg
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        is RobotStartupState.Initializing,
                        is RobotStartupState.Waiting-> {}
                    }
                }
            }
        }
    }
}
