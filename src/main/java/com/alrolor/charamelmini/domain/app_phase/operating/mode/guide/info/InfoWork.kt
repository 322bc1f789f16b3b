/*
 * Drives the info guide. A Start command builds the opening state, and every other message goes to
 * the list or detail handler, chosen by the phase currently stored. The class also implements the
 * lifecycle callbacks for screen changes and forwards enter and exit along the same list/detail
 * split. State is read from the app store on each call and is never kept in this class.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.state.InfoDetailState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.state.InfoListState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.state.infoStartPhase
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.InfoData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideDataListOrNull

class InfoWork(
    private val appStore: AppStore,
    private val infoStateWriter: InfoStateWriter,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
    private val infoListState: InfoListState,
    private val infoDetailState: InfoDetailState,
) : MessageReceiver, InfoStateLifecycle {

    override fun onMessage(
        message: Message,
    ) {
        when (message) {
            is InfoWorkCommand.Start -> {
                start(guideName = message.guideName)
            }

            else -> {
                // When infoStateOrNull returns null, the message is ignored.
                appStore.appSnapshotSf.value
                    .infoStateOrNull()
                    ?.let { state ->
                        when (val phaseState = state.phaseState) {
                            is InfoPhaseState.List -> {
                                infoListState.onMessage(
                                    state = state,
                                    message = message,
                                )
                            }

                            is InfoPhaseState.Detail -> {
                                // The narrowed Detail is passed as well, so the handler does not
                                // need to cast again.
                                infoDetailState.onMessage(
                                    state = state,
                                    phase = phaseState,
                                    message = message,
                                )
                            }
                        }
                    }
            }
        }
    }

    private fun start(
        guideName: String,
    ) {
        // Missing info data is treated as an empty group list, so infoStartPhase still chooses the
        // start phase instead of start aborting.
        val infoData = appStore.appSnapshotSf.value.infoDataOrNull(guideName)
        val groupDataList = infoData?.infoGroupDataList.orEmpty()

        val state = InfoState(
            guideName = guideName,
            phaseState = infoStartPhase(groupDataList),
        )

        // Goes through the writer so that the previous screen is exited and the new one entered.
        // Restarting while already on the list keeps the same key, so neither callback fires.
        infoStateWriter.updateInfoState(state = state)
    }

    private fun end() {
        val modeData = appStore.appSnapshotSf.value.modeDataOrNull() ?: return
        val modeExecutionType = appStore.appSnapshotSf.value
            .operatingSnapshotOrNull()
            ?.modeSnapshot
            ?.modeExecutionType
            ?: return

        messageSender.send(
            message = GuideModeCommand.Start(
                modeData = modeData,
                modeExecutionType = modeExecutionType,
            ),
        )
    }

    /**
     * Receives the state being left, before the store changes, so the phase here is the old one.
     */
    override fun exit(state: InfoState) {
        when (state.phaseState) {
            is InfoPhaseState.List -> infoListState.exit(state)
            is InfoPhaseState.Detail -> infoDetailState.exit(state)
        }
    }

    /**
     * Runs after the new state is stored, so handlers that read the snapshot already see it.
     */
    override fun enter(state: InfoState) {
        when (state.phaseState) {
            is InfoPhaseState.List -> infoListState.enter(state)
            is InfoPhaseState.Detail -> infoDetailState.enter(state)
        }
    }
}

/**
 * Resolves the InfoData item shown by a Detail phase by going from guide name to group index to
 * item index. A missing step, including a null list or an out-of-range index, returns null instead of
 * throwing. For example, groupIndex 1 with index 0 returns the first item of the second group.
 */
fun AppStore.infoDataOrNull(state: InfoState, phase: InfoPhaseState.Detail): InfoData? {
    val guideDataList = appSnapshotSf.value.guideDataListOrNull() ?: return null
    val infoData =
        guideDataList.filterIsInstance<GuideContentData.Info>()
            .firstOrNull { it.name == state.guideName }
            ?: return null
    val group = infoData.infoGroupDataList?.getOrNull(phase.groupIndex) ?: return null
    return group.infoDataList?.getOrNull(phase.index)
}
