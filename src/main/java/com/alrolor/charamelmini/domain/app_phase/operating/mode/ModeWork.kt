/*
 * Switches between operating modes as a message receiver. A switch is handed to AppControlWriter,
 * is later read back from AppStore as a ModeSwitch pause reason, and is then accepted or rejected.
 * On acceptance the running mode gets a stop request or is ended through ModeEndingWork. Either
 * way ModeEvent.Complete comes back, which releases the pause and sends the next mode's Start
 * command. requestedExecutionType is the only state kept from request to completion, so a later
 * request overwrites an earlier pending one.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_control.AppControlWriter
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.RequestedMode
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeCommand

class ModeWork(
    private val appStore: AppStore,
    private val appControlWriter: AppControlWriter,
    private val modeStopRequestStateWriter: ModeStopRequestStateWriter,
    private val modeEndingWork: ModeEndingWork,
    private val messageSender: MessageSender,
) : MessageReceiver {

    /**
     * How the pending switch was asked for; the mode it starts records this as its execution type.
     */
    private var requestedExecutionType: ModeExecutionType = ModeExecutionType.Schedule

    /**
     * Messages outside these three families are ignored, and within ModeStateWriterEvent only
     * DesiredModeChanged acts.
     */
    override fun onMessage(message: Message) {
        when (message) {
            is ModeStateWriterEvent -> when (message) {
                is ModeStateWriterEvent.DesiredModeChanged -> {
                    // User and remote changes cut the running mode off, while a schedule change
                    // lets it stop gracefully.
                    val stopType = when (message.source) {
                        ModeChangeSource.User -> StopType.Immediate
                        ModeChangeSource.Remote -> StopType.Immediate
                        ModeChangeSource.Schedule -> StopType.Graceful
                    }

                    // When initial is true, userConfirm is false and the switch is accepted at
                    // once. A later change passes userConfirm = true and waits for
                    // ModeSwitchAccepted or ModeSwitchRejected.
                    requestModeSwitch(
                        modeData = message.modeData,
                        modeExecutionType = executionTypeOf(message.source),
                        stopType = stopType,
                        userConfirm = !message.initial,// 밑에서 어차피 반전됨
                    )
                }

                else -> Unit
            }

            is ModeWorkCommand -> when (message) {
                is ModeWorkCommand.Start -> start()
                is ModeWorkCommand.RequestModeSwitch -> requestModeSwitch(
                    modeData = message.modeData,
                    modeExecutionType = executionTypeOf(message.source),
                    stopType = StopType.Immediate,
                    userConfirm = message.userConfirm,
                )

                // requestModeSwitch sends the accept itself when no confirmation is needed;
                // otherwise these must arrive from another sender.
                ModeWorkCommand.ModeSwitchAccepted -> acceptModeSwitch()
                ModeWorkCommand.ModeSwitchRejected -> rejectModeSwitch()

                // The running mode ends itself; its ending comes back as ModeEvent.Complete.
                ModeWorkCommand.Finish -> modeEndingWork.completeSelf()

                // Low power and test move only replaced the mode type state, so the mode data they
                // interrupted starts again.
                ModeWorkCommand.ReleaseLowPower,
                ModeWorkCommand.ReleaseTestMove -> restartCurrentMode()

                is ModeWorkCommand.SwitchMode -> requestModeSwitch(
                    modeData = message.modeData,
                    modeExecutionType = message.modeExecutionType,
                    stopType = StopType.Immediate,
                    userConfirm = false,
                )

                // Unlike Start, this goes through the full switch path so the running mode is
                // ended first; nothing happens without a desired mode.
                ModeWorkCommand.StartSchedule -> {
                    val desiredMode = appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.desiredMode ?: return
                    requestModeSwitch(
                        modeData = desiredMode,
                        modeExecutionType = ModeExecutionType.Schedule,
                        stopType = StopType.Immediate,
                        userConfirm = false,
                    )
                }
            }
            is ModeEvent -> when (message) {
                is ModeEvent.Complete -> completeCurrentModeSwitch(message.modeEnding)
            }
        }
    }

    /**
     * Starts the desired mode directly, with no switch request, pause or ending of a running mode.
     * It is a no-op when there is no operating snapshot or no desired mode.
     */
    private fun start() {
        val operatingSnapshot = appStore.appSnapshotSf.value.operatingSnapshotOrNull() ?: return
        val desiredMode = operatingSnapshot.desiredMode ?: return
        startMode(desiredMode, ModeExecutionType.Schedule)
    }

    /**
     * Maps mode data to that mode's Start command. The Diagnose and Remote commands take no
     * execution type, so it is dropped for them, and Remote passes only its initial command.
     */
    private fun startMode(desiredMode: ModeData, modeExecutionType: ModeExecutionType) {
        when (desiredMode) {
            is ModeData.Guide -> messageSender.send(GuideModeCommand.Start(desiredMode, modeExecutionType))
            is ModeData.Diagnose -> messageSender.send(DiagnoseModeCommand.Start(desiredMode))
            is ModeData.Remote -> messageSender.send(RemoteModeCommand.Start(desiredMode.initialCommand))
            is ModeData.Rest -> messageSender.send(RestModeCommand.Start(desiredMode, modeExecutionType))
            is ModeData.Patrol -> messageSender.send(PatrolModeCommand.Start(desiredMode, modeExecutionType))
            is ModeData.Promote -> messageSender.send(PromoteModeCommand.Start(desiredMode, modeExecutionType))
        }
    }

    /**
     * Restarts with the snapshot's own execution type, so a User run stays User after the release.
     */
    private fun restartCurrentMode() {
        val modeSnapshot = appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.modeSnapshot ?: return
        startMode(modeSnapshot.modeData, modeSnapshot.modeExecutionType)
    }

    /**
     * Schedule changes run as Schedule; user and remote requests run as User.
     */
    private fun executionTypeOf(source: ModeChangeSource): ModeExecutionType = when (source) {
        ModeChangeSource.Schedule -> ModeExecutionType.Schedule
        ModeChangeSource.User,
        ModeChangeSource.Remote,
            -> ModeExecutionType.User
    }

    /**
     * All switch requests pass through here, whatever their source.
     */
    private fun requestModeSwitch(
        modeData: ModeData,
        modeExecutionType: ModeExecutionType,
        stopType: StopType,
        userConfirm: Boolean,
    ) {
        // Stored before asking app control because acceptModeSwitch and the completion handlers
        // read it later; the pause reason does not carry it.
        requestedExecutionType = modeExecutionType
        appControlWriter.requestModeSwitch(
            modeData = modeData,
            stopType = stopType,
            userConfirm = userConfirm,
        )

        // Without confirmation the switch accepts itself by message, taking the same path as an
        // external accept.
        if (!userConfirm) {
            messageSender.send(ModeWorkCommand.ModeSwitchAccepted)
        }
    }

    /**
     * Acts only on the first ModeSwitch pause reason; with none pending, an accept does nothing.
     */
    private fun acceptModeSwitch() {
        val modeSwitchReason = appStore.appSnapshotSf.value.appControlSnapshot
            .pauseReasons
            .filterIsInstance<AppPauseReason.ModeSwitch>()
            .firstOrNull() ?: return

        // Stays null outside the Operating phase or when no mode is running.
        val currentModeSnapshot = appStore.appSnapshotSf.value.appPhaseState
            .let { phaseState ->
                if (phaseState is AppPhaseState.Operating) {
                    phaseState.operatingSnapshot.modeSnapshot
                } else {
                    null
                }
            }

        // With nothing to stop there is no Complete to wait for, so the switch finishes here.
        if (currentModeSnapshot == null) {
            completeModeSwitch(modeSwitchReason)
            return
        }

        // Both branches end in ModeEvent.Complete. The RequestedMode built for ModeEndingWork
        // keeps only the request id's mostSignificantBits, and it takes the stored
        // requestedExecutionType rather than anything from the pause reason.
        when (currentModeSnapshot.modeTypeState) {
            // These modes watch the stop request and report Complete themselves.
            is ModeTypeState.Guide,
            is ModeTypeState.Diagnose,
            is ModeTypeState.Remote,
                -> modeStopRequestStateWriter.updateModeStopRequestState(
                state = ModeStopRequestState.Requested(
                    stopType = modeSwitchReason.stopType,
                ),
            )

            // The others are ended here; ModeEndingWork stops their works and reports Complete.
            is ModeTypeState.Rest,
            is ModeTypeState.Patrol,
            is ModeTypeState.Promote,
            is ModeTypeState.LowPower,
            is ModeTypeState.TestMove,
            is ModeTypeState.Unknown,
                -> modeEndingWork.start(
                ModeEnding(
                    stopType = modeSwitchReason.stopType,
                    reason = ModeEndingReason.ModeSwitch(
                        RequestedMode(
                            requestId = modeSwitchReason.requestId.mostSignificantBits,
                            modeData = modeSwitchReason.modeData,
                            modeExecutionType = requestedExecutionType,
                        ),
                    ),
                    state = ModeEndingState.Idle,
                ),
            )
        }
    }

    /**
     * Runs on ModeEvent.Complete; modeEnding is nullable and only matters when no switch is
     * pending.
     */
    private fun completeCurrentModeSwitch(modeEnding: ModeEnding?) {
        val operatingSnapshot = appStore.appSnapshotSf.value.operatingSnapshotOrNull() ?: return
        val currentModeSnapshot = operatingSnapshot.modeSnapshot
        val modeSwitchReason = appStore.appSnapshotSf.value.appControlSnapshot
            .pauseReasons
            .filterIsInstance<AppPauseReason.ModeSwitch>()
            .firstOrNull()

        // A finished Remote mode with no pending switch restarts the desired mode; a pending
        // switch goes on below.
        if (currentModeSnapshot?.modeData is ModeData.Remote && modeSwitchReason == null) {
            val desiredMode = operatingSnapshot.desiredMode ?: return
            // This does not check the ending reason, so a Remote run returns to the desired mode
            // as Schedule however it ended.
            startMode(desiredMode, ModeExecutionType.Schedule)
            return
        }

        // Without a pending switch, only a mode that ended itself is followed by another: a user
        // run returns to the desired mode, any other run rests unless it was resting already.
        if (modeSwitchReason == null) {
            // A null modeEnding or any reason other than SelfCompleted starts nothing.
            if (modeEnding?.reason !is ModeEndingReason.SelfCompleted || currentModeSnapshot == null) return
            val desiredMode = operatingSnapshot.desiredMode
            // Example: a User Patrol run that completes itself with desired mode Guide starts
            // Guide as Schedule. A Schedule Patrol run starts Rest as Schedule. A User run with no
            // desired mode starts Rest as User. A Schedule Rest run starts nothing.
            if (currentModeSnapshot.modeExecutionType == ModeExecutionType.User && desiredMode != null) {
                startMode(desiredMode, ModeExecutionType.Schedule)
            } else if (currentModeSnapshot.modeData !is ModeData.Rest) {
                startMode(ModeData.Rest(), currentModeSnapshot.modeExecutionType)
            }
            return
        }
        // Finishes the pending switch by releasing its pause reason, then starts the requested
        // mode with the execution type recorded at request time.
        appControlWriter.updateAppControlState(
            reason = modeSwitchReason,
            paused = false,
        )
        startMode(modeSwitchReason.modeData, requestedExecutionType)
    }

    /**
     * Same finishing steps as the pending-switch branch of completeCurrentModeSwitch, used when no
     * mode was running to end.
     */
    private fun completeModeSwitch(modeSwitchReason: AppPauseReason.ModeSwitch) {
        appControlWriter.updateAppControlState(
            reason = modeSwitchReason,
            paused = false,
        )
        startMode(modeSwitchReason.modeData, requestedExecutionType)
    }

    /**
     * Rejecting only releases the pause, so the running mode keeps going; requestedExecutionType
     * stays as set until the next request overwrites it.
     */
    private fun rejectModeSwitch() {
        val modeSwitchReason = appStore.appSnapshotSf.value.appControlSnapshot
            .pauseReasons
            .filterIsInstance<AppPauseReason.ModeSwitch>()
            .firstOrNull() ?: return

        appControlWriter.updateAppControlState(
            reason = modeSwitchReason,
            paused = false,
        )
    }

}
