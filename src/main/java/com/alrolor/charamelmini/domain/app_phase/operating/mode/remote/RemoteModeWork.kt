/*
 * Drives remote mode by turning low-level commands, arriving over MQTT or as messages, into TTS
 * synthesis, navigation or speed changes, and ends the mode after an idle countdown. When no
 * remote state exists, an MQTT low-level task first requests a mode switch. The later Start
 * command writes a Run snapshot through modeTransition and then runs the initial command. Each
 * tick first counts down an opening wait, then counts down completeWaitingSec while neither
 * navigation nor audio playback is active, and refills it whenever either is. Navigation events
 * toggle the navigating flag, finished synthesis becomes an audio play command, and reaching zero
 * sends ModeEvent.Complete.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.robot_setting.RobotSettingRepository
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeChangeSource
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStopRequestState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTransition
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceMessage
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.service.robot.RobotServiceMessage
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceEvent
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.work.audio.AudioPlaybackState
import com.alrolor.charamelmini.domain.work.audio.AudioWorkCommand
import com.alrolor.charamelmini.port.mqtt.LowLevelCmd
import com.alrolor.charamelmini.port.mqtt.MonToAppPayload
import com.alrolor.charamelmini.port.mqtt.MqttEvent
import com.alrolor.charamelmini.port.mqtt.RunTaskType
import com.alrolor.charamelmini.port.robot.RobotEvent

class RemoteModeWork(
    private val appStore: AppStore,
    private val modeTransition: ModeTransition,
    private val remoteModeStateWriter: RemoteModeStateWriter,
    private val messageSender: MessageSender,
    private val robotService: RobotService,
    private val ttsService: TtsService,
    private val robotSettingRepository: RobotSettingRepository,
    private val remoteModeConfig: RemoteModeConfig,
) : MessageReceiver {
    /**
     * CTM and Start messages are handled whatever the current state; every other message is
     * dropped unless the snapshot, read afresh on each call, holds remote mode state.
     */
    override fun onMessage(message: Message) {
        if (message is CtmServiceMessage) {
            onCtmServiceMessage(message)
            return
        }

        if (message is RemoteModeCommand.Start) {
            start(message.initialCommand)
            return
        }

        // Only the Run state routes messages onward; any other remote state leaves the message
        // unhandled.
        when (val state = appStore.appSnapshotSf.value.remoteModeStateOrNull() ?: return) {
            is RemoteModeState.Run -> onRunStateMessage(state, message)
        }
    }

    /**
     * Only low-level run tasks act here; mode commands and every other MQTT event or payload are
     * ignored.
     */
    private fun onCtmServiceMessage(message: CtmServiceMessage) {
        val event = message.mqttEvent
        when(event) {
            is MqttEvent.MessageReceived -> {
                when(val payload = event.payload) {
                    is MonToAppPayload.RunTask -> {
                        when(val task = payload.task) {
                            is RunTaskType.ModeCmd -> Unit
                            is RunTaskType.LowLevel -> {
                                onRemoteRun(task.lowLevel)
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    private fun onRunStateMessage(state: RemoteModeState.Run, message: Message) {
        when {
            message is RemoteModeCommand.Run -> run(message.lowLevelCmd)
            message is RemoteModeCommand.Stop -> stop()
            message is AppControlWorkEvent.Tick -> onRunTick(state)
            message is RobotServiceMessage -> onRobotServiceMessage(state, message)
            message is TtsServiceMessage -> onTtsServiceMessage(message)
        }
    }

    /**
     * Without remote state, the command travels inside a mode-switch request as the initial
     * command, so it runs later through start; with state present it runs at once.
     */
    private fun onRemoteRun(lowLevelCmd: LowLevelCmd) {
        when (appStore.appSnapshotSf.value.remoteModeStateOrNull()) {
            null -> messageSender.send(
                ModeWorkCommand.RequestModeSwitch(
                    modeData = ModeData.Remote(
                        initialCommand = lowLevelCmd
                    ),
                    source = ModeChangeSource.Remote,
                    false,
                )
            )
            else -> run(lowLevelCmd)
        }
    }

    /**
     * A navigation start sets navigating and refills the completion countdown. An error or arrival
     * clears the flag, so idle ticks can begin counting down again.
     */
    private fun onRobotServiceMessage(state: RemoteModeState.Run, event: RobotServiceMessage) {
        when (event.robotEvent) {
            is RobotEvent.NavigateStarted -> remoteModeStateWriter.updateRemoteState(
                state.copy(
                    navigating = true,
                    completeWaitingSec = remoteModeConfig.completeWaitCount,
                )
            )
            is RobotEvent.NavigateError,
            is RobotEvent.NavigateArrived -> remoteModeStateWriter.updateRemoteState(
                state.copy(
                    navigating = false,
                )
            )

            else -> Unit
        }
    }

    /**
     * Playback is requested only once synthesis reports completion; a failed synthesis leads to no
     * action.
     */
    private fun onTtsServiceMessage(message: TtsServiceMessage) {
        when (val event = message.event) {
            is TtsServiceEvent.SynthesizedCompleted -> {
                messageSender.send(AudioWorkCommand.Play(event.outputPath))
            }
            is TtsServiceEvent.SynthesizedFailed -> Unit
        }
    }

    /**
     * Example: with completeWaitCount 3 and nothing busy, ticks write 2 and then 1, and the third
     * tick computes 0 and sends Complete instead of writing state.
     */
    private fun onRunTick(
        state: RemoteModeState.Run,
    ) {
        if (state.isOpening) {
            onOpeningTick(state)
            return
        }

        // While navigating or playing audio, the countdown is held at its full value, so the idle
        // period is measured from the end of the last activity.
        if (isBusy(state)) {
            remoteModeStateWriter.updateRemoteState(
                state.copy(
                    completeWaitingSec = remoteModeConfig.completeWaitCount,
                )
            )
            return
        }

        val nextCompleteWaitingSec = state.completeWaitingSec - 1
        // Any value at or below zero stops, so a countdown already at zero or below ends the mode
        // on the next idle tick.
        if (nextCompleteWaitingSec <= 0) {
            stop()
        } else {
            remoteModeStateWriter.updateRemoteState(
                state.copy(
                    completeWaitingSec = nextCompleteWaitingSec,
                )
            )
        }
    }

    /**
     * The opening phase delays the idle countdown, and busy checks are skipped during it. For
     * example, openingWaitCount 2 makes the first tick write 1, and the second tick clears
     * isOpening and pins openingWaitSec to 0.
     */
    private fun onOpeningTick(state: RemoteModeState.Run) {
        val nextOpeningWaitSec = state.openingWaitSec - 1
        if (nextOpeningWaitSec <= 0) {
            remoteModeStateWriter.updateRemoteState(
                state.copy(
                    isOpening = false,
                    openingWaitSec = 0,
                )
            )
        } else {
            remoteModeStateWriter.updateRemoteState(
                state.copy(
                    openingWaitSec = nextOpeningWaitSec,
                )
            )
        }
    }

    /**
     * A missing operating snapshot counts as not playing; audio is busy only when its playback
     * state is PLAYING.
     */
    private fun isBusy(state: RemoteModeState.Run): Boolean {
        val workState = appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.audioWorkSnapshot
        val isAudioPlaying = workState?.playbackState == AudioPlaybackState.PLAYING
        return state.navigating || isAudioPlaying
    }

    /**
     * The Run snapshot is written before the initial command runs, so robot and TTS messages
     * caused by that command find a Run state and reach onRunStateMessage.
     */
    private fun start(initialCommand: LowLevelCmd) {
        modeTransition.transitionModeState(
            ModeSnapshot(
                modeData = ModeData.Remote(
                    initialCommand = initialCommand
                ),
                stopRequestState = ModeStopRequestState.None,
                modeTypeState = ModeTypeState.Remote(
                    remoteModeState = RemoteModeState.Run(
                        isOpening = true,
                        openingWaitSec = remoteModeConfig.openingWaitCount,
                        navigating = false,
                        completeWaitingSec = remoteModeConfig.completeWaitCount,
                        initialCommand = initialCommand,
                    )
                )
            )
        )
        run(initialCommand)
    }

    /**
     * Commands are dispatched without checking isOpening, so they take effect even during the
     * opening wait.
     */
    private fun run(lowLevelCmd: LowLevelCmd) {
        when (lowLevelCmd) {
            is LowLevelCmd.OutputTts -> runTts(lowLevelCmd.text)
            is LowLevelCmd.Navigate -> robotService.startNavigate(lowLevelCmd.poiName)
            is LowLevelCmd.SetNavigationSpeed -> robotSettingRepository.setNavigationSpeed(lowLevelCmd.value)
        }
    }

    private fun runTts(text: String) {
        ttsService.synthesize(text)
    }

    /**
     * Completion is only signalled as a message; this class does not clear its own remote state
     * here.
     */
    private fun stop() {
        messageSender.send(ModeEvent.Complete())
    }
}
