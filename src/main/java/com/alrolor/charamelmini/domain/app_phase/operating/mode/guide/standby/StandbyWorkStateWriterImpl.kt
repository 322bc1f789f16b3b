/*
 * Passes standby-work state up to the guide-mode writer. It holds no state of its own, so each
 * update goes straight through.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter

class StandbyWorkStateWriterImpl(private val guideModeStateWriter: GuideModeStateWriter) :
    StandbyWorkStateWriter {
    override fun updateStandbyState(state: StandbyWorkState) {
        // The standby state is wrapped as GuideModeState.Standby before it is written.
        guideModeStateWriter.updateGuideState(GuideModeState.Standby(state))
    }
}
