package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

/**
 * Replaces the current guide sub-state.
 */
interface GuideModeStateWriter {
    fun updateGuideState(
        guideModeState: GuideModeState,
    )
}
