/*
 * Handles the docent Group phase, where a group is picked. On entry it speaks the list TTS of the
 * content for the snapshot's guide name. A valid selection writes a new snapshot in the List phase
 * with that group index. Back commands send guide-mode Home, and End ends the docent.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentContentDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentSnapshotOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class DocentGroupState(
    private val appStore: AppStore,
    private val docentStateWriter: DocentStateWriter,
    private val docentProcessor: DocentProcessor,
    private val messageSender: MessageSender,
) {
    fun onEnter() {
        // A missing snapshot or missing content for the guide name skips the speech silently.
        val state = appStore.appSnapshotSf.value.docentSnapshotOrNull() ?: return
        val contentData = appStore.appSnapshotSf.value.docentContentDataOrNull(state.guideName) ?: return
        messageSender.send(SpeakWorkCommand.Speak(contentData.listTts))
    }

    fun onExit() = Unit

    fun onMessage(
        state: DocentSnapshot,
        phase: DocentPhaseState.Group,
        message: Message,
    ) {
        when (message) {
            is DocentWorkCommand.SelectGroup -> selectGroup(state, message.index)
            is GuideModeCommand.Back,
            is DocentWorkCommand.Back -> messageSender.send(GuideModeCommand.Home)

            is DocentWorkCommand.End -> docentProcessor.end(state)

            else -> Unit
        }
    }

    /**
     * An out-of-range index or a disabled group is ignored with no state change. Content is read
     * from the current app snapshot value, keyed by the passed state's guide name.
     */
    private fun selectGroup(state: DocentSnapshot, index: Int) {
        val contentData = appStore.appSnapshotSf.value.docentContentDataOrNull(state.guideName) ?: return
        val group = contentData.docentGroupDataList.getOrNull(index) ?: return
        if (!group.enabled) return

        // The phase moves on only through this write. For example, index 2 of an enabled group
        // writes List(null, 0) with selectedGroupIndex 2, keeping every other snapshot field.
        docentStateWriter.updateDocentState(
            state.copy(
                phaseState = DocentPhaseState.List(null, 0),
                selectedGroupIndex = index,
            )
        )
    }
}
