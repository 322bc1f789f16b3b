/*
 * Drives the docent list screen. On entry it speaks the selected group's list prompt, and after
 * that it turns docent work commands into new docent snapshots or into processor calls. Selecting
 * or arming a guide only rewrites the List phase and the loop option through the state writer.
 * Starting a guide instead builds an updated snapshot and hands it to the processor's arrive or
 * move call. The location choices offered depend on the battery level read when a guide is armed,
 * and every move request is checked against that stored choice. Back either returns to the group
 * phase or sends guide mode home, depending on how many groups the content has.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.robot_setting.RobotSettingRepository
import com.alrolor.charamelmini.domain.app_phase.operating.mode.isLowPowerBattery
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOptionSelectState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLoopOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentContentDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentSnapshotOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class DocentListState(
    private val appStore: AppStore,
    private val docentStateWriter: DocentStateWriter,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
    private val docentProcessor: DocentProcessor,
    private val robotSettingRepository: RobotSettingRepository,
) {
    /**
     * onEnter reads the current app snapshot itself rather than taking one, and it does nothing
     * unless the docent phase is List, so the intro is spoken only on a real List entry.
     */
    fun onEnter() {
        val state = appStore.appSnapshotSf.value.docentSnapshotOrNull() ?: return
        if (state.phaseState !is DocentPhaseState.List) return

        speakIntro(state)
    }

    fun onExit() {}

    /**
     * The caller passes in the snapshot and List phase, so every update below copies from them
     * instead of rereading the store. Docent commands not matched here, and any other message type
     * except GuideModeCommand.Back, are ignored.
     */
    fun onMessage(state: DocentSnapshot, phase: DocentPhaseState.List, message: Message) {
        when (message) {
            is DocentWorkCommand -> when (message) {
                is DocentWorkCommand.Select -> select(state, phase, message.index)
                is DocentWorkCommand.ReadyGuideSingle -> switchReadyGuideSingle(
                    state,
                    phase,
                    message.index,
                    true
                )

                is DocentWorkCommand.UnReadyGuideSingle -> switchReadyGuideSingle(
                    state,
                    phase,
                    message.index,
                    false
                )

                is DocentWorkCommand.ReadyGuideAll -> switchReadyGuideAll(state, phase, true)
                is DocentWorkCommand.UnReadyGuideAll -> switchReadyGuideAll(state, phase, false)
                is DocentWorkCommand.GuideSingle -> {
                    // A MoveToLocation request is dropped when the stored select state allows only
                    // the current location, while a CurrentLocation request always passes.
                    if (canUseLocationOption(phase, message.docentLocationOption)) {
                        guideSingle(state, message.index, message.docentLocationOption)
                    }
                }
                is DocentWorkCommand.GuideAll -> {
                    if (canUseLocationOption(phase, message.docentLocationOption)) {
                        guideAll(state, message.docentLocationOption)
                    }
                }
                is DocentWorkCommand.CurrentLocation -> selectCurrentLocation(state, phase)
                is DocentWorkCommand.MoveToLocation -> {
                    if (canUseLocationOption(phase, DocentLocationOption.MoveToLocation)) {
                        selectMoveToLocation(state, phase)
                    }
                }
                is DocentWorkCommand.Back -> back(state)
                is DocentWorkCommand.End -> docentProcessor.end(state)
                else -> {}
            }

            is GuideModeCommand.Back -> back(state)
        }
    }

    /**
     * The index is validated by asking the processor for its docent data, so an out-of-range index
     * leaves the state unchanged.
     */
    private fun select(state: DocentSnapshot, phase: DocentPhaseState.List, index: Int) {
        docentProcessor.docentDataOrNull(state, index) ?: return
        docentStateWriter.updateDocentState(state.copy(phaseState = phase.copy(selectedIndex = index)))
    }

    /**
     * Arms or disarms a single-docent guide. Turning it on shows the location choices from
     * locationSelectState and turning it off clears them. In both cases the loop option becomes
     * Single(index), so disarming still records the index.
     */
    private fun switchReadyGuideSingle(
        state: DocentSnapshot,
        phase: DocentPhaseState.List,
        index: Int,
        onOff: Boolean,
    ) {
        docentProcessor.docentDataOrNull(state, index) ?: return
        docentStateWriter.updateDocentState(
            state.copy(
                phaseState = phase.copy(
                    locationOptionSelectState = if (onOff) locationSelectState()
                    else null,
                ),
                loopOption = DocentLoopOption.Single(index),
            )
        )
    }

    /**
     * Works like switchReadyGuideSingle for the whole list, with loop option All and no index
     * check.
     */
    private fun switchReadyGuideAll(state: DocentSnapshot, phase: DocentPhaseState.List, onOff: Boolean) {
        docentStateWriter.updateDocentState(
            state.copy(
                phaseState = phase.copy(locationOptionSelectState = if (onOff) locationSelectState() else null),
                loopOption = DocentLoopOption.All,
            )
        )
    }

    /**
     * Starts guiding one docent at once. The loop and location options go into the copy handed to
     * the processor, not through the state writer here. CurrentLocation plays on the spot through
     * arriveAt, and MoveToLocation navigates through moveTo.
     */
    private fun guideSingle(state: DocentSnapshot, index: Int, locationOption: DocentLocationOption) {
        docentProcessor.docentDataOrNull(state, index) ?: return
        val updatedState = state.copy(
            loopOption = DocentLoopOption.Single(index),
            locationOption = locationOption,
        )
        when (locationOption) {
            DocentLocationOption.CurrentLocation -> docentProcessor.arriveAt(updatedState, index)
            DocentLocationOption.MoveToLocation -> docentProcessor.moveTo(updatedState, index)
        }
    }

    /**
     * A whole-list guide always starts at index 0, so when there is no docent data at index 0
     * nothing happens.
     */
    private fun guideAll(state: DocentSnapshot, locationOption: DocentLocationOption) {
        docentProcessor.docentDataOrNull(state, 0) ?: return
        val updatedState = state.copy(
            loopOption = DocentLoopOption.All,
            locationOption = locationOption,
        )
        when (locationOption) {
            DocentLocationOption.CurrentLocation -> docentProcessor.arriveAt(updatedState, 0)
            DocentLocationOption.MoveToLocation -> docentProcessor.moveTo(updatedState, 0)
        }
    }

    /**
     * Completes an armed guide at the current location. It clears the option prompt and starts at
     * the armed index, or at 0 when the loop is All. For example, loop Single(3) calls
     * arriveAt(updatedState, 3).
     */
    private fun selectCurrentLocation(state: DocentSnapshot, phase: DocentPhaseState.List) {
        val updatedState = state.copy(
            phaseState = phase.copy(locationOptionSelectState = null),
            locationOption = DocentLocationOption.CurrentLocation,
        )
        when (val loopOption = state.loopOption) {
            is DocentLoopOption.Single -> docentProcessor.arriveAt(updatedState, loopOption.index)
            DocentLoopOption.All -> docentProcessor.arriveAt(updatedState, 0)
        }
    }

    /**
     * Mirrors selectCurrentLocation but navigates instead. onMessage only reaches it when the
     * stored select state permits moving.
     */
    private fun selectMoveToLocation(state: DocentSnapshot, phase: DocentPhaseState.List) {
        val updatedState = state.copy(
            phaseState = phase.copy(locationOptionSelectState = null),
            locationOption = DocentLocationOption.MoveToLocation,
        )
        when (val loopOption = state.loopOption) {
            is DocentLoopOption.Single -> docentProcessor.moveTo(updatedState, loopOption.index)
            DocentLoopOption.All -> docentProcessor.moveTo(updatedState, 0)
        }
    }

    /**
     * The battery is read at the moment of arming. When isLowPowerBattery reports low against the
     * force-charge threshold, only the current-location option is offered.
     */
    private fun locationSelectState(): DocentLocationOptionSelectState {
        val snapshot = appStore.appSnapshotSf.value
        return if (isLowPowerBattery(
                snapshot.robotServiceSnapshot.batteryLevel,
                robotSettingRepository.forceChargeThreshold
            )
        ) {
            DocentLocationOptionSelectState.CurrentLocationOnly
        } else {
            DocentLocationOptionSelectState.CurrentLocationOrLocation
        }
    }

    /**
     * Returns false only for the pair CurrentLocationOnly with MoveToLocation, so a null select
     * state allows every option.
     */
    private fun canUseLocationOption(
        phase: DocentPhaseState.List,
        locationOption: DocentLocationOption,
    ): Boolean {
        return phase.locationOptionSelectState != DocentLocationOptionSelectState.CurrentLocationOnly ||
            locationOption != DocentLocationOption.MoveToLocation
    }

    /**
     * When no group is selected, nothing is spoken.
     */
    private fun speakIntro(state: DocentSnapshot) {
        val groupData = docentProcessor.selectedGroupDataOrNull(state) ?: return
        messageSender.send(SpeakWorkCommand.Speak(groupData.listTts))
    }

    /**
     * With more than one group, this returns to the Group phase for the selected group and clears
     * the selection, and it does nothing if no group index is stored. With one group or none there
     * is no group screen, so guide mode is sent Home instead.
     */
    private fun back(state: DocentSnapshot) {
        val docentContentData = appStore.appSnapshotSf.value.docentContentDataOrNull(state.guideName) ?: return
        if (docentContentData.docentGroupDataList.size > 1) {
            val selectedGroupIndex = state.selectedGroupIndex ?: return
            docentStateWriter.updateDocentState(
                state.copy(
                    phaseState = DocentPhaseState.Group(selectedGroupIndex),
                    selectedGroupIndex = null,
                )
            )
        } else {
            messageSender.send(GuideModeCommand.Home)
        }
    }
}
