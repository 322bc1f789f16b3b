/*
 * The four guide charge states; the sealed interface makes matches over them exhaustive.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

sealed interface GuideChargeState {
    data object Idle : GuideChargeState
    data object Docking : GuideChargeState
    data object Docked : GuideChargeState
    data object DockingFailed : GuideChargeState
}
