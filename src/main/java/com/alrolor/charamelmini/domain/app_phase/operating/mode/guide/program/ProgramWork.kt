/*
 * Handles program guide messages. Start stores a fresh Detail state. Later messages are routed by
 * the phase read from the app snapshot. In Detail, ContentsStart speaks the TTS text of the
 * program entry at the given index, and either back command sends GuideModeCommand.Home.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

internal class ProgramWork(
    private val appStore: AppStore,
    private val programStateWriter: ProgramStateWriter,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
) : MessageReceiver {
    /**
     * Start is checked before the state lookup because no program state exists before it. Any
     * other message is dropped when the snapshot holds no program state.
     */
    override fun onMessage(message: Message) {
        if (message is ProgramWorkCommand.Start) {
            start(guideName = message.guideName)
            return
        }
        val state = appStore.appSnapshotSf.value.programStateOrNull() ?: return
        when (val phase = state.phaseState) {
            is ProgramPhaseState.Detail -> onDetailStateMessage(state, phase, message)
        }
    }

    private fun onDetailStateMessage(
        state: ProgramState,
        @Suppress("UNUSED_PARAMETER") detailState: ProgramPhaseState.Detail,
        message: Message
    ) {
        if (message is ProgramWorkCommand.ContentsStart) {
            // The chain yields null if the guide data is missing, no Program has the state's guide
            // name, or the index is out of range. For example, getOrNull(3) on a two-entry list
            // returns null.
            val programData = appStore.appSnapshotSf.value.guideDataListOrNull()
                ?.filterIsInstance<GuideContentData.Program>()
                ?.find { it.name == state.guideName }
                ?.programeList
                ?.getOrNull(message.index)
            // An entry with empty TTS text sends nothing.
            if (programData != null && programData.ttsText.isNotEmpty()) {
                messageSender.send(SpeakWorkCommand.Speak(programData.ttsText))
            }
        } else if (
            message is GuideModeCommand.Back ||
            message is ProgramWorkCommand.Back
        ) {
            messageSender.send(message = GuideModeCommand.Home)
        }
    }

    /**
     * Replaces any current program state and always enters Detail.
     */
    private fun start(guideName: String) {
        programStateWriter.updateProgramState(
            state = ProgramState(
                guideName = guideName,
                phaseState = ProgramPhaseState.Detail,
            ),
        )
    }

    /**
     * Returns without sending if either the mode data or the execution type is absent. Otherwise
     * it sends GuideModeCommand.Start with both values.
     */
    private fun end() {
        val mode = appStore.appSnapshotSf.value.modeDataOrNull() ?: return
        val modeExecutionType =
            appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.modeSnapshot?.modeExecutionType
                ?: return
        messageSender.send(
            message = GuideModeCommand.Start(
                modeData = mode,
                modeExecutionType = modeExecutionType,
            ),
        )
    }
}
