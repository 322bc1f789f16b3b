package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_control.AppControlWriter
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.remote.RemoteModeCommand

/**
 * Runs a mode switch in order: request, optional confirmation, stop current mode, unpause, start
 * next mode.
 */
class ModeWork(
    private val appStore: AppStore,
    private val appControlWriter: AppControlWriter,
    private val modeStopRequestStateWriter: ModeStopRequestStateWriter,
    private val messageSender: MessageSender,
) : MessageReceiver {

    override fun onMessage(message: Message) {
        when (message) {
            is ModeStateWriterEvent -> when (message) {
                is ModeStateWriterEvent.DesiredModeChanged -> {
                    // Schedule changes let the running mode finish gracefully; user and remote
                    // changes stop it at once.
                    val stopType = when (message.source) {
                        ModeChangeSource.User -> StopType.Immediate
                        ModeChangeSource.Remote -> StopType.Immediate
                        ModeChangeSource.Schedule -> StopType.Graceful
                    }

                    // An initial desired-mode change needs no confirmation, so it is accepted
                    // straight away.
                    requestModeSwitch(
                        modeData = message.modeData,
                        source = message.source,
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
                    source = message.source,
                    stopType = StopType.Immediate,
                    userConfirm = message.userConfirm,
                )

                ModeWorkCommand.ModeSwitchAccepted -> acceptModeSwitch()
                ModeWorkCommand.ModeSwitchRejected -> rejectModeSwitch()
            }
            is ModeEvent -> when (message) {
                is ModeEvent.Complete -> completeCurrentModeSwitch()
            }
        }
    }

    private fun start() {
        // Does nothing unless operating with a desired mode set.
        val operatingSnapshot = appStore.appSnapshotSf.value.operatingSnapshotOrNull() ?: return
        val desiredMode = operatingSnapshot.desiredMode ?: return
        startMode(desiredMode)
    }

    private fun startMode(desiredMode: ModeData) {

        // Rest, Patrol and Promote get no start command here.
        when (desiredMode) {
            is ModeData.Guide -> messageSender.send(GuideModeCommand.Start(desiredMode))
            is ModeData.Diagnose -> messageSender.send(DiagnoseModeCommand.Start(desiredMode))
            is ModeData.Remote -> messageSender.send(RemoteModeCommand.Start(desiredMode.initialCommand))

            is ModeData.Rest,
            is ModeData.Patrol,
            is ModeData.Promote,
                -> Unit
        }
    }

    private fun requestModeSwitch(
        modeData: ModeData,
        source: ModeChangeSource,
        stopType: StopType,
        userConfirm: Boolean,
    ) {
        appControlWriter.requestModeSwitch(
            modeData = modeData,
            stopType = stopType,
            userConfirm = userConfirm,
        )

        // Without confirmation the switch accepts itself; otherwise it waits for
        // ModeSwitchAccepted or ModeSwitchRejected.
        if (!userConfirm) {
            messageSender.send(ModeWorkCommand.ModeSwitchAccepted)
        }
    }

    private fun acceptModeSwitch() {
        // Only the first ModeSwitch pause reason is used; with none pending, acceptance is a
        // no-op.
        val modeSwitchReason = appStore.appSnapshotSf.value.appControlSnapshot
            .pauseReasons
            .filterIsInstance<AppPauseReason.ModeSwitch>()
            .firstOrNull() ?: return

        val currentModeSnapshot = appStore.appSnapshotSf.value.appPhaseState
            .let { phaseState ->
                if (phaseState is AppPhaseState.Operating) {
                    phaseState.operatingSnapshot.modeSnapshot
                } else {
                    null
                }
            }

        // Not operating or no mode running: nothing to stop, so the switch completes now.
        if (currentModeSnapshot == null) {
            completeModeSwitch(modeSwitchReason)
            return
        }

        // The switch finishes later, when the running mode reports ModeEvent.Complete.
        modeStopRequestStateWriter.updateModeStopRequestState(
            state = ModeStopRequestState.Requested(
                stopType = modeSwitchReason.stopType,
            ),
        )
    }

    private fun completeCurrentModeSwitch() {
        val operatingSnapshot = appStore.appSnapshotSf.value.operatingSnapshotOrNull() ?: return
        val currentModeSnapshot = operatingSnapshot.modeSnapshot
        val modeSwitchReason = appStore.appSnapshotSf.value.appControlSnapshot
            .pauseReasons
            .filterIsInstance<AppPauseReason.ModeSwitch>()
            .firstOrNull()

        // A finished Remote mode restarts the desired mode and leaves any ModeSwitch pause reason
        // as it is.
        if (currentModeSnapshot?.data is ModeData.Remote) {
            val desiredMode = operatingSnapshot.desiredMode ?: return
            startMode(desiredMode)
            return
        }

        // Without a pending switch, a finished mode is not followed by another.
        modeSwitchReason ?: return
        // Unpause before starting the next mode.
        appControlWriter.updateAppControlState(
            modeSwitchReason = modeSwitchReason,
            paused = false,
        )
        startMode(modeSwitchReason.modeData)
    }

    /**
     * Same unpause-then-start order as completeCurrentModeSwitch, for when no mode was running.
     */
    private fun completeModeSwitch(modeSwitchReason: AppPauseReason.ModeSwitch) {
        appControlWriter.updateAppControlState(
            modeSwitchReason = modeSwitchReason,
            paused = false,
        )
        startMode(modeSwitchReason.modeData)
    }

    /**
     * Clears the pause but starts nothing; the current mode was never asked to stop.
     */
    private fun rejectModeSwitch() {
        val modeSwitchReason = appStore.appSnapshotSf.value.appControlSnapshot
            .pauseReasons
            .filterIsInstance<AppPauseReason.ModeSwitch>()
            .firstOrNull() ?: return

        appControlWriter.updateAppControlState(
            modeSwitchReason = modeSwitchReason,
            paused = false,
        )
    }

}
