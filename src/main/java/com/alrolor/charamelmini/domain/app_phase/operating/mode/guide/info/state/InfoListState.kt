/*
 * Drives the list screen of an info guide, where the user picks a group. Entering the screen
 * speaks the guide's list TTS. Selecting a group writes a Detail phase for that group's first item
 * through InfoStateWriter, and back sends GuideModeCommand.Home. Guide content is read fresh from
 * the store's current snapshot each time.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class InfoListState(
    private val appStore: AppStore,
    private val infoStateWriter: InfoStateWriter,
    private val messageSender: MessageSender,
    private val guideModeStateWriter: GuideModeStateWriter,
) {
    fun onMessage(state: InfoState, message: Message) {
        when (message) {
            is GuideModeCommand.Back, is InfoWorkCommand.Back ->
                messageSender.send(GuideModeCommand.Home)

            is InfoWorkCommand.SelectGroup -> {
                // Invalid selections are ignored: an unknown guide, an out-of-range groupIndex or
                // an empty group leaves the state unchanged.
                val infoData = findInfoData(state) ?: return
                val group = infoData.infoGroupDataList.getOrNull(message.groupIndex) ?: return
                val firstInfo = group.infoDataList.firstOrNull() ?: return
                // Detail always starts at index 0 of the chosen group, and infoDetailPhase seeds
                // the slide and speech flags from that item.
                infoStateWriter.updateInfoState(
                    state.copy(
                        phaseState =
                            infoDetailPhase(
                                groupIndex = message.groupIndex,
                                index = 0,
                                infoData = firstInfo,
                            ),
                    ),
                )
            }

            else -> Unit
        }
    }

    fun enter(state: InfoState) {
        val infoData = findInfoData(state) ?: return
        // Unlike the detail screen, listTts is sent without checking whether it is empty.
        messageSender.send(SpeakWorkCommand.Speak(infoData.listTts))
    }

    fun exit(state: InfoState) = Unit

    /**
     * Returns the first Info entry in the guide list whose name matches guideName, or null when
     * there is no guide list or no match.
     */
    private fun findInfoData(state: InfoState): GuideContentData.Info? =
        appStore.appSnapshotSf.value.guideDataListOrNull()
            ?.filterIsInstance<GuideContentData.Info>()
            ?.firstOrNull { it.name == state.guideName }
}
