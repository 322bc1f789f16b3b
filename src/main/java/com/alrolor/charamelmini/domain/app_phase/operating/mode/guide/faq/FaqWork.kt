/*
 * Drives the FAQ guide flow from incoming messages: Start opens the list, and other commands are
 * routed by the current phase to the list or detail handlers. Every change goes through the FAQ
 * state writer, which calls enter here when the phase kind changes. enter then reads the stored
 * state and asks the speak work to read the intro or the chosen answer aloud. End, and Back from
 * the list, hand control back to guide mode by message.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class FaqWork(
    private val appStore: AppStore,
    private val faqStateWriter: FaqStateWriter,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
) : MessageReceiver,
    FaqModeStateLifecycle {

    /**
     * Start is handled before the state lookup because no FAQ state exists yet when the mode
     * opens. Sent while already in List, it rewrites the state without re-speaking the intro,
     * since the phase kind stays the same.
     */
    override fun onMessage(message: Message) {
        if (message is FaqWorkCommand.Start) {
            start(message.guideName)
            return
        }
        // Any other message is dropped when no FAQ state is stored.
        val state = appStore.appSnapshotSf.value.faqStateOrNull() ?: return
        when (val phase = state.phaseState) {
            is FaqPhaseState.List -> onListStateMessage(state, phase, message)
            is FaqPhaseState.Detail -> onDetailStateMessage(state, phase, message)
        }
    }

    private fun onListStateMessage(
        state: FaqState,
        listPhase: FaqPhaseState.List,
        message: Message,
    ) {
        when (message) {
            is FaqWorkCommand.SelectCategory -> {
                selectCategoryInList(state, message.categoryIndex)
            }

            is FaqWorkCommand.SelectQuestion -> {
                selectQuestionInList(state, message.index)
            }

            is GuideModeCommand.Back,
            is FaqWorkCommand.Back,
                -> {
                // Back from the list leaves FAQ by asking guide mode to go home.
                messageSender.send(GuideModeCommand.Home)
            }

            is FaqWorkCommand.End -> {
                end()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The phase stays List, so no enter fires and changing category speaks nothing.
     */
    private fun selectCategoryInList(state: FaqState, categoryIndex: Int) {
        faqStateWriter.updateFaqState(state.copy(categoryIndex = categoryIndex))
    }

    /**
     * Category is reset to 0 (ALL), so speakInDetail reads the index against the flattened list of
     * every category's questions.
     */
    private fun selectQuestionInList(state: FaqState, index: Int) {
        faqStateWriter.updateFaqState(
            state.copy(
                categoryIndex = 0,
                phaseState = FaqPhaseState.Detail(index)
            )
        )
    }

    private fun onDetailStateMessage(
        state: FaqState,
        detailPhase: FaqPhaseState.Detail,
        message: Message,
    ) {
        // Detail ignores category and question selection; only Back and End act here.
        when (message) {
            is GuideModeCommand.Back,
            is FaqWorkCommand.Back,
                -> {
                backToList(state)
            }

            is FaqWorkCommand.End -> {
                end()
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * FAQリスト表示に入った時、導入文を読み上げます。
     */
    private fun speakIntroInList(state: FaqState) {
        val faq = appStore.appSnapshotSf.value.faqDataOrNull(state.guideName) ?: return
        messageSender.send(SpeakWorkCommand.Speak(faq.tts))
    }

    /**
     * Q&A詳細表示に入った時、選択された項目を読み上げます。
     */
    private fun speakInDetail(state: FaqState, phase: FaqPhaseState.Detail) {
        val faq = appStore.appSnapshotSf.value.faqDataOrNull(state.guideName)
        if (faq != null) {
            // categoryIndex 0 means all categories; otherwise it is offset by one, so 2 picks
            // faqCategoryList[1], and an out-of-range value gives an empty list.
            val questions = if (state.categoryIndex == 0) {
                faq.faqCategoryList.flatMap { it.faqDataList }
            } else {
                faq.faqCategoryList.getOrNull(state.categoryIndex - 1)?.faqDataList.orEmpty()
            }
            // An out-of-range index speaks nothing rather than failing.
            val item = questions.getOrNull(phase.index) ?: return
            if (item.tts.isNotEmpty()) {
                messageSender.send(SpeakWorkCommand.Speak(item.tts))
            }
        }
    }

    /**
     * カテゴリAllのリスト一覧に戻ります。
     */
    private fun backToList(state: FaqState) {
        // The phase goes from Detail to List, so enter fires and the intro is spoken again.
        faqStateWriter.updateFaqState(
            state.copy(
                categoryIndex = 0,
                phaseState = FaqPhaseState.List
            )
        )
    }

    /**
     * FAQモードを開始します。
     */
    private fun start(guideName: String) {
        faqStateWriter.updateFaqState(
            FaqState(
                guideName = guideName,
                categoryIndex = 0,
                phaseState = FaqPhaseState.List,
            )
        )
    }

    private fun end() {
        val snapshot = appStore.appSnapshotSf.value
        // Restarts guide mode with the current mode data and execution type; if either is missing,
        // nothing is sent and FAQ stays as it is.
        val modeData = snapshot.modeDataOrNull() ?: return
        val modeExecutionType = snapshot.operatingSnapshotOrNull()
            ?.modeSnapshot
            ?.modeExecutionType
            ?: return
        messageSender.send(GuideModeCommand.Start(modeData, modeExecutionType))
    }

    override fun exit(state: FaqPhaseState) {
        // do nothing
    }

    override fun enter(state: FaqPhaseState) {
        // Runs after the writer has stored the new state, so this read sees the state being
        // entered.
        val faqState = appStore.appSnapshotSf.value.faqStateOrNull() ?: return
        when (state) {
            is FaqPhaseState.List -> speakIntroInList(faqState)
            is FaqPhaseState.Detail -> speakInDetail(faqState, state)
        }
    }
}
