/*
 * Runs the moving phase of the facility guide. On entry it resolves the chosen facility and asks
 * RobotService whether the robot is already at its POI. It then starts navigation to that POI by
 * message and announces the move only when the robot is not already there. Two flags record
 * whether navigation started and whether its result arrived, so onExit sends Stop only for a
 * navigation still in progress. Arrival results move to the Arrived phase with the configured wait
 * count, while cancellation or End returns to List.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.facilityDataListOf
import com.alrolor.charamelmini.data.mode.pageWaitSec
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityStateOrNull
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.work.navigation.NavigationFailureAction
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.speak.CommonTtsPage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class FacilityMovingState(
    private val appStore: AppStore,
    private val facilityStateWriter: FacilityStateWriter,
    private val messageSender: MessageSender,
    private val facilityConfig: FacilityConfig,
    private val robotService: RobotService,
) {
    /**
     * These flags live on the instance across visits and are reset at the start of every onEnter.
     */
    private var navigationStarted: Boolean = false
    private var navigationResultReceived: Boolean = false

    fun onEnter() {
        // The reset comes before any early return, so a failed lookup leaves navigationStarted
        // false and onExit sends no Stop.
        navigationStarted = false
        navigationResultReceived = false
        val appSnapshot = appStore.appSnapshotSf.value
        val facilityState = appSnapshot.facilityStateOrNull() ?: return
        val phaseState = facilityState.phaseState as? FacilityPhaseState.Moving ?: return
        val facilityMainMenu = appStore.appSnapshotSf.value.facilityDataOrNull(facilityState.guideName) ?: return
        val facilityDataList = facilityMainMenu.facilityCategoryDataList.facilityDataListOf(facilityState.categoryIndex) ?: return
        val currentFacility = facilityDataList.getOrNull(phaseState.index) ?: return
        // isInPlace is checked before Start is sent, so the announcement decision reflects the
        // position before navigation begins.
        val isInPlace = robotService.isInPlace(currentFacility.poiData.name)
        // The flag is set just before Start is sent, and the Stop logic in onExit depends on it.
        navigationStarted = true
        messageSender.send(
            NavigationWorkCommand.Start(
                currentFacility.poiData.name,
                true,
                true,
                facilityMainMenu.pageWaitSec.pageWaitSec("facility"),
                NavigationFailureAction.Restart,
                30,
            ),
        )
        // When the robot is already at the POI the move announcement is skipped, though Start is
        // still sent.
        if (!isInPlace) {
            messageSender.send(
                SpeakWorkCommand.SpeakCommon(CommonTtsPage.MovePosition),
            )
        }
    }

    fun onExit() {
        // Stop a navigation that was started but has not reported a result yet.
        if (navigationStarted && !navigationResultReceived) {
            messageSender.send(NavigationWorkCommand.Stop(StopType.Immediate))
        }
        // navigationResultReceived is left as it is here; the next onEnter clears it.
        navigationStarted = false
    }

    fun onMessage(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.Moving,
        message: Message,
    ) {
        when (message) {
            is NavigationWorkEvent.Result -> {
                // The flag is set before the phase change is written, so a later onExit will not
                // send Stop for a navigation that already ended.
                navigationResultReceived = true
                onNavigationResult(facilityState, phaseState, message.result)
            }

            is FacilityWorkCommand.End -> {
                // End abandons the move and returns to List; no result has arrived, so onExit's
                // check sends Stop when it runs.
                facilityStateWriter.updateFacilityState(
                    facilityState.copy(phaseState = FacilityPhaseState.List),
                )
            }

            else -> Unit
        }
    }

    private fun onNavigationResult(
        facilityState: FacilityState,
        phaseState: FacilityPhaseState.Moving,
        result: NavigationWorkResult,
    ) {
        when (result) {
            is NavigationWorkResult.AlreadyArrived,
            is NavigationWorkResult.Arrived,
                -> {
                // AlreadyArrived and Arrived are handled the same way: the Arrived phase takes the
                // facility index and facilityConfig.arrivedWaitCount.
                facilityStateWriter.updateFacilityState(
                    facilityState.copy(
                        phaseState = FacilityPhaseState.Arrived(
                            phaseState.index,
                            facilityConfig.arrivedWaitCount,
                        ),
                    ),
                )
            }

            is NavigationWorkResult.Cancelled -> {
                // Cancellation returns to List with categoryIndex kept, so the same category is
                // shown again.
                facilityStateWriter.updateFacilityState(
                    facilityState.copy(phaseState = FacilityPhaseState.List),
                )
            }
        }
    }
}
