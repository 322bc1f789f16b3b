package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

/**
 * Replaces the current guide sub-state, the user session state beside it, or the opening
 * countdown.
 */
interface GuideModeStateWriter {
    fun updateGuideState(
        guideModeState: GuideModeState,
    )

    fun updateGuideUserSessionState(
        guideUserSessionState: GuideUserSessionState,
    )

    fun updateOpeningTick(waitingSec: Int)
}
