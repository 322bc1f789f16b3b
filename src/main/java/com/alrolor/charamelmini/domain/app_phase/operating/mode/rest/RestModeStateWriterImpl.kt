/*
 * Wraps each rest stage in ModeTypeState.Rest and hands it to ModeStateWriter. Opening is the only
 * stage written as a full ModeSnapshot with mode data and execution type, which RestModeWork does
 * on Start. The update methods pass only the new type state and leave the rest of the snapshot to
 * modeStateWriter.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState

class RestModeStateWriterImpl(
    private val modeStateWriter: ModeStateWriter,
) : RestModeStateWriter {


    override fun transitionOpening(
        modeData: ModeData,
        modeExecutionType: ModeExecutionType,
        waitingSec: Int,
    ) {
        modeStateWriter.transitionModeState(
            ModeSnapshot(
                modeData = modeData,
                modeTypeState = ModeTypeState.Rest(RestModeState.Opening(waitingSec)),
                modeExecutionType = modeExecutionType
            )
        )
    }

    override fun updateOpeningState(waitingSec: Int) {
        // Called on every opening tick with the decremented count, replacing the previous Opening
        // value.
        modeStateWriter.updateModeTypeState(ModeTypeState.Rest(RestModeState.Opening(waitingSec)))
    }

    override fun updateChargingState() {
        modeStateWriter.updateModeTypeState(ModeTypeState.Rest(RestModeState.Charging))
    }

    override fun updateWaitingState(waitingState: WaitingState) {
        modeStateWriter.updateModeTypeState(ModeTypeState.Rest(RestModeState.Waiting(waitingState)))
    }
}
