/*
 * Feeds FacilityDetailState one command at a time and captures what it writes through
 * FacilityStateWriter. The store holds guide data with two facilities, at home. The guide-mode
 * writer and the message sender discard their calls. Each call to on starts from a FacilityState
 * in tab 1 with the given Detail phase. It returns the single state written, or null when nothing
 * or more than one state is written.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.storeOf
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The facility detail page: only a facility that allows an escort asks to be guided to, only a
 * pending question takes an answer, and back returns to the list of the same tab.
 */
class FacilityDetailStateTest {
    // Tab 1 sorted by name: 수유실 (no escort), 화장실 (escort).
    private val data = guideData(listOf(facility("화장실").copy(isAccompanyGuide = true), facility("수유실")))
    /**
     * Cleared before each command, so singleOrNull sees only that command's writes.
     */
    private val written = mutableListOf<FacilityState>()
    private val state = FacilityDetailState(
        appStore = storeOf(MutableStateFlow(guideSnapshot(data, GuideModeState.Home))),
        facilityStateWriter = object : FacilityStateWriter {
            override fun updateFacilityState(state: FacilityState) { written += state }
        },
        guideModeStateWriter = object : GuideModeStateWriter {
            override fun updateGuideState(guideModeState: GuideModeState) = Unit
            override fun updateGuideUserSessionState(guideUserSessionState: GuideUserSessionState) = Unit
            override fun updateOpeningTick(waitingSec: Int) = Unit
        },
        messageSender = object : MessageSender { override fun send(message: Message) = Unit },
    )

    private fun on(phase: FacilityPhaseState.Detail, message: Message): FacilityState? {
        written.clear()
        // The phase is passed both inside the state and as the current phase, so the two agree.
        state.onMessage(FacilityState("시설 안내", 1, phase, false), phase, message)
        return written.singleOrNull()
    }

    @Test
    fun onlyAnEscortedFacilityAsksToBeGuidedTo() {
        // Index 0 is 수유실, which allows no escort, so Guide writes nothing.
        assertEquals(null, on(FacilityPhaseState.Detail(0), FacilityWorkCommand.Guide))
        // Index 1 is 화장실, so Guide sets guideConfirm and keeps the index.
        assertEquals(FacilityPhaseState.Detail(1, guideConfirm = true), on(FacilityPhaseState.Detail(1), FacilityWorkCommand.Guide)?.phaseState)
    }

    @Test
    fun onlyAPendingQuestionTakesAnAnswer() {
        val asked = FacilityPhaseState.Detail(1, guideConfirm = true)
        // Without guideConfirm set, both accept and reject are ignored.
        assertEquals(null, on(FacilityPhaseState.Detail(1), FacilityWorkCommand.GuideAccepted))
        assertEquals(null, on(FacilityPhaseState.Detail(1), FacilityWorkCommand.GuideRejected))
        // Accepting moves to Moving on the same index.
        assertEquals(FacilityPhaseState.Moving(1), on(asked, FacilityWorkCommand.GuideAccepted)?.phaseState)
        // Rejecting clears guideConfirm and stays on the detail.
        assertEquals(FacilityPhaseState.Detail(1), on(asked, FacilityWorkCommand.GuideRejected)?.phaseState)
    }

    @Test
    fun backReturnsToTheListOfTheSameTab() {
        val back = on(FacilityPhaseState.Detail(1), FacilityWorkCommand.Back)!!
        // Back leaves the detail for the list phase.
        assertEquals(FacilityPhaseState.List, back.phaseState)
        // categoryIndex 1 is kept, so the list shows the same tab.
        assertEquals(1, back.categoryIndex)
    }
}
