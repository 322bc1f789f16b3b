/*
 * Handles a paused navigation leg in promote mode by waiting for the navigator to start again or
 * to report an outcome. A Started event returns the mode to Moving toward the same stop. An
 * arrival begins the stay there. A cancellation either begins the stay or skips ahead to the next
 * standby entry, depending on whether the promote data lists any POIs. All promote data is read
 * from the AppStore, and every change is written through the state writer.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.contentSlideOrNull
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult

class PromoteMovingPauseState(
    private val appStore: AppStore,
    private val promoteModeStateWriter: PromoteModeStateWriter,
    private val messageSender: MessageSender,
) {
    fun onStateMessage(state: PromoteModeState.MovingPause, message: Message) {
        when (message) {
            is NavigationWorkEvent.Started ->
                onNavigationResumed(state)

            is NavigationWorkEvent.Result ->
                onNavigationResult(state, message.result)

            else ->
                Unit
        }
    }

    private fun onNavigationResumed(state: PromoteModeState.MovingPause) {
        promoteModeStateWriter.updateMovingState(
            poiIndex = state.poiIndex,
        )
    }

    private fun onNavigationResult(
        state: PromoteModeState.MovingPause,
        result: NavigationWorkResult,
    ) {
        when (result) {
            NavigationWorkResult.Arrived,
            NavigationWorkResult.AlreadyArrived,
                ->
                startStay(state.poiIndex)

            is NavigationWorkResult.Cancelled -> {
                // A cancelled leg counts as reaching the stop when poiDataList has entries. When
                // the list is empty or the mode data is not Promote, the robot advances to the
                // next stop instead.
                val promoteData =
                    appStore.modeDataOrNull() as? ModeData.Promote
                val hasPoiDataList =
                    promoteData
                        ?.poiDataList
                        ?.isNotEmpty()
                        ?: false

                if (hasPoiDataList) {
                    startStay(state.poiIndex)
                } else {
                    next(state.poiIndex)
                }
            }
        }
    }

    private fun startStay(poiIndex: Int) {
        val promoteData =
            appStore.modeDataOrNull() as? ModeData.Promote
                ?: return

        promoteModeStateWriter.updateStayState(
            poiIndex = poiIndex,
            waitingSec = promoteData.staySec,
        )
    }

    /**
     * Advances cyclically through standbyDataList, so with three entries index 2 wraps to 0. When
     * the list is empty or the data is not Promote, it returns and the state stays in MovingPause.
     */
    private fun next(poiIndex: Int) {
        val promoteData =
            appStore.modeDataOrNull() as? ModeData.Promote
                ?: return

        val standbyCount = promoteData.standbyDataList.size
        if (standbyCount == 0) {
            return
        }

        val nextPoiIndex = (poiIndex + 1) % standbyCount
        // The content for the new stop is written before switching to Moving and announcing
        // ContentStarted.
        promoteModeStateWriter.updateContent(
            standbyIndex = nextPoiIndex,
            slide = promoteData.contentSlideOrNull(nextPoiIndex),
        )
        promoteModeStateWriter.updateMovingState(nextPoiIndex)
        messageSender.send(PromoteModeEvent.ContentStarted)
    }
}
