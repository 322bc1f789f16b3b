package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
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
import com.alrolor.charamelmini.data.mode.MediaData
import com.alrolor.charamelmini.data.mode.MediaType
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The facility detail page: only a facility that allows an escort asks to be guided to, only a
 * pending question takes an answer, and back returns to the list of the same tab.
 */
class FacilityDetailStateTest {
    // Tab 1 sorted by name: 수유실 (no escort), 화장실 (escort, two images).
    private val toilet = facility("화장실").copy(isAccompanyGuide = true, imageList = listOf(image(), image()))
    private val data = guideData(listOf(toilet, facility("수유실")))
    private val written = mutableListOf<FacilityState>()
    private fun image() = MediaData(MediaType.IMAGE, "a.png")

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

    private fun at(index: Int, confirm: Boolean = false, slide: ImageSlide = ImageSlide(0, 3)) =
        FacilityPhaseState.Detail(index, confirm, slide)

    private fun on(phase: FacilityPhaseState.Detail, message: Message): FacilityState? {
        written.clear()
        state.onMessage(FacilityState("시설 안내", 1, phase, false), phase, message)
        return written.singleOrNull()
    }

    @Test
    fun onlyAnEscortedFacilityAsksToBeGuidedTo() {
        assertEquals(null, on(at(0), FacilityWorkCommand.Guide))
        assertEquals(at(1, confirm = true), on(at(1), FacilityWorkCommand.Guide)?.phaseState)
    }

    @Test
    fun onlyAPendingQuestionTakesAnAnswer() {
        assertEquals(null, on(at(1), FacilityWorkCommand.GuideAccepted))
        assertEquals(null, on(at(1), FacilityWorkCommand.GuideRejected))
        assertEquals(FacilityPhaseState.Moving(1), on(at(1, confirm = true), FacilityWorkCommand.GuideAccepted)?.phaseState)
        assertEquals(at(1), on(at(1, confirm = true), FacilityWorkCommand.GuideRejected)?.phaseState)
    }

    @Test
    fun theSlideStandsStillWhileTheQuestionIsOpenAndATouchRestartsItsWait() {
        assertEquals(null, on(at(1, confirm = true, slide = ImageSlide(0, 1)), AppControlWorkEvent.Tick))
        assertEquals(ImageSlide(1, 3), (on(at(1, slide = ImageSlide(0, 1)), AppControlWorkEvent.Tick)?.phaseState as FacilityPhaseState.Detail).slide)
        assertEquals(ImageSlide(0, 3), (on(at(1, slide = ImageSlide(0, 1)), GuideModeCommand.UserInteraction)?.phaseState as FacilityPhaseState.Detail).slide)
    }

    @Test
    fun backReturnsToTheListOfTheSameTab() {
        val back = on(at(1), FacilityWorkCommand.Back)!!
        assertEquals(FacilityPhaseState.List, back.phaseState)
        assertEquals(1, back.categoryIndex)
    }
}
