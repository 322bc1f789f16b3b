/*
 * Drives the detail phase of the facility guide, where one facility from the current category is
 * shown with an image slide show. onEnter speaks the selected facility's TTS text. onMessage then
 * routes ticks, user interaction, image moves and guide-confirmation commands. Each handler builds
 * a new FacilityState copy and passes it to FacilityStateWriter instead of keeping local state.
 * The facility is resolved from AppStore's current snapshot through the guide name, the category
 * index and the phase index, so a failed step makes the handler do nothing. Accepting a confirmed
 * guide switches to the Moving phase, and Back returns to List.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.facilityDataListOf
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.moveFacilityImage
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.resetFacilityWait
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.tickFacility
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class FacilityDetailState(
    private val appStore: AppStore,
    private val facilityStateWriter: FacilityStateWriter,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
) {
    fun onEnter() {
        val appSnapshot = appStore.appSnapshotSf.value
        val facilityState = appSnapshot.facilityStateOrNull() ?: return
        // The phase is read from the snapshot, not passed in, so nothing is spoken unless the
        // stored phase is already Detail.
        val phase = facilityState.phaseState as? FacilityPhaseState.Detail ?: return
        val facilityTypeData = appSnapshot.facilityDataOrNull(facilityState.guideName) ?: return
        val facilityDataList = facilityTypeData.facilityCategoryDataList.facilityDataListOf(facilityState.categoryIndex) ?: return
        // getOrNull turns an out-of-range index into a silent return; for example, index 5 in a
        // three-item list speaks nothing.
        val currentFacility = facilityDataList.getOrNull(phase.index) ?: return
        messageSender.send(SpeakWorkCommand.Speak(currentFacility.tts))
    }

    fun onExit() {
        // nop
    }

    fun onMessage(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.Detail,
        message: Message,
    ) {
        when (message) {
            is AppControlWorkEvent.Tick -> {
                onTick(facilityState, phaseState)
            }

            is GuideModeCommand.UserInteraction -> {
                // Any user interaction only resets the slide's wait through resetFacilityWait,
                // keeping the facility index and confirmation flag unchanged.
                val nextSlide = phaseState.slide.resetFacilityWait()
                updateSlide(facilityState, phaseState, nextSlide)
            }

            is FacilityWorkCommand.PrevImage -> {
                moveImage(facilityState, phaseState, -1)
            }

            is FacilityWorkCommand.NextImage -> {
                moveImage(facilityState, phaseState, 1)
            }

            is FacilityWorkCommand.Guide -> {
                guide(facilityState, phaseState)
            }

            is FacilityWorkCommand.GuideAccepted -> {
                // GuideAccepted and GuideRejected are dropped unless a prior Guide command set
                // guideConfirm to true.
                if (phaseState.guideConfirm) {
                    guideAccepted(facilityState, phaseState)
                }
            }

            is FacilityWorkCommand.GuideRejected -> {
                if (phaseState.guideConfirm) {
                    guideRejected(facilityState, phaseState)
                }
            }

            is GuideModeCommand.Back,
            is FacilityWorkCommand.Back,
                -> {
                backToList(facilityState)
            }

            is FacilityWorkCommand.End -> {
                // End is ignored in the detail phase.
            }

            else -> Unit
        }
    }

    private fun onTick(facilityState: FacilityState, phaseState: FacilityPhaseState.Detail) {
        // While a guide confirmation is pending the slide does not advance on ticks.
        if (phaseState.guideConfirm) {
            return
        }
        val currentFacility = selectedFacilityDataOrNull(facilityState, phaseState) ?: return
        // The current image count is passed so tickFacility can work within the facility's own
        // image list.
        updateSlide(
            facilityState = facilityState,
            phaseState = phaseState,
            nextSlide = phaseState.slide.tickFacility(currentFacility.imageList.size),
        )
    }

    private fun moveImage(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.Detail,
        delta: Int,
    ) {
        // delta is -1 for PrevImage and 1 for NextImage; the image count is looked up fresh so the
        // move stays bound to the selected facility.
        val currentFacility = selectedFacilityDataOrNull(facilityState, phaseState) ?: return
        updateSlide(
            facilityState = facilityState,
            phaseState = phaseState,
            nextSlide = phaseState.slide.moveFacilityImage(delta, currentFacility.imageList.size),
        )
    }

    /**
     * All slide changes funnel through here; copying phaseState keeps index and guideConfirm, so
     * only the slide is replaced.
     */
    private fun updateSlide(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.Detail,
        nextSlide: ImageSlide,
    ) {
        facilityStateWriter.updateFacilityState(
            facilityState.copy(
                phaseState = phaseState.copy(slide = nextSlide),
            ),
        )
    }

    private fun guide(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.Detail,
    ) {
        val currentFacility = selectedFacilityDataOrNull(facilityState, phaseState) ?: return
        // Facilities without isAccompanyGuide ignore Guide, so confirmation can only open for
        // facilities that allow accompaniment.
        if (!currentFacility.isAccompanyGuide) {
            return
        }
        facilityStateWriter.updateFacilityState(
            facilityState.copy(
                phaseState = phaseState.copy(
                    guideConfirm = true,
                ),
            ),
        )
    }

    private fun guideAccepted(facilityState: FacilityState, phaseState: FacilityPhaseState.Detail) {
        // The resolved data is discarded; the lookup only ensures the facility still exists before
        // leaving Detail.
        selectedFacilityDataOrNull(facilityState, phaseState) ?: return
        facilityStateWriter.updateFacilityState(
            facilityState.copy(
                phaseState = FacilityPhaseState.Moving(index = phaseState.index),
            ),
        )
    }

    private fun selectedFacilityDataOrNull(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.Detail,
    ): FacilityData? {
        // Resolution runs guideName to facility type data, then categoryIndex to that category's
        // list, then the phase index to one entry; any miss yields null.
        val facilityTypeData = appStore.appSnapshotSf.value.facilityDataOrNull(facilityState.guideName) ?: return null
        val facilityDataList = facilityTypeData.facilityCategoryDataList.facilityDataListOf(facilityState.categoryIndex) ?: return null
        return facilityDataList.getOrNull(phaseState.index)
    }

    private fun guideRejected(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.Detail,
    ) {
        // Clearing guideConfirm keeps the slide as it was, and ticks resume advancing it.
        facilityStateWriter.updateFacilityState(
            facilityState.copy(
                phaseState = phaseState.copy(
                    guideConfirm = false,
                ),
            ),
        )
    }

    private fun backToList(facilityState: FacilityState) {
        // Only the phase is replaced, so categoryIndex survives and the list reopens on the same
        // category.
        facilityStateWriter.updateFacilityState(
            facilityState.copy(
                phaseState = FacilityPhaseState.List,
            ),
        )
    }
}
