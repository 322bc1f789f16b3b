/*
 * Writes rest-mode state into the shared mode state: transitionOpening starts a session with its
 * mode data, and the update methods write only the new rest stage.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType

interface RestModeStateWriter {
    fun transitionOpening(
        modeData: ModeData,
        modeExecutionType: ModeExecutionType,
        waitingSec: Int,
    )

    fun updateOpeningState(waitingSec: Int)
    fun updateWaitingState(waitingState: WaitingState)
    fun updateChargingState()
}
