/*
 * Counts down the stay at a stop on each app tick, then chooses where the robot goes next.
 * Remaining stops in standbyDataList are visited in order. After the last one, the mode's
 * execution type, read from the operating snapshot, decides between looping and charging.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull

class PromoteStayState(
    private val appStore: AppStore,
    private val promoteModeStateWriter: PromoteModeStateWriter,
) {
    fun onStateMessage(state: PromoteModeState.Stay, message: Message) {
        when (message) {
            is AppControlWorkEvent.Tick -> onTick(state)
            else -> Unit
        }
    }

    private fun onTick(state: PromoteModeState.Stay) {
        val nextWaitingSec = state.waitingSec - 1
        if (nextWaitingSec > 0) {
            promoteModeStateWriter.updateStayState(
                poiIndex = state.poiIndex,
                waitingSec = nextWaitingSec,
            )
            return
        }

        // If the data is not Promote, or if the snapshot below is missing, nothing is written. The
        // state keeps its current waitingSec, and the same check repeats on the next tick.
        val promoteData =
            appStore.modeDataOrNull() as? ModeData.Promote
                ?: return

        // With three standby entries, index 1 moves on to 2. Index 2 gives 3, which is not below
        // the size, so the last-stop branch runs.
        val nextPoiIndex = state.poiIndex + 1
        if (nextPoiIndex < promoteData.standbyDataList.size) {
            startMoving(nextPoiIndex)
            return
        }

        // Last stop reached: scheduled runs loop back to the first stop, user runs go to charge.
        when (appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.modeSnapshot?.modeExecutionType ?: return) {
            ModeExecutionType.Schedule,
            ModeExecutionType.Croms,
                ->
                startMoving(0)

            ModeExecutionType.User ->
                promoteModeStateWriter.updateChargingState()
        }
    }

    private fun startMoving(poiIndex: Int) {
        promoteModeStateWriter.updateMovingState(
            poiIndex = poiIndex,
        )
    }
}
