package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeStateWriter

class GuideModeStateWriterImpl(
    private val modeTypeStateWriter: ModeTypeStateWriter,
) : GuideModeStateWriter {
    override fun updateGuideState(
        guideModeState: GuideModeState,
    ) {
        // Wrapping in ModeTypeState.Guide means writing any guide state also sets the mode type to
        // Guide.
        modeTypeStateWriter.updateModeTypeState(
            modeTypeState = ModeTypeState.Guide(
                guideModeState = guideModeState,
            ),
        )
    }
}
