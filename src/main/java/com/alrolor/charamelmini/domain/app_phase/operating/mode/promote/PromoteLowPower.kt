/*
 * Decides from the current promote state whether the device may enter low power.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

/**
 * Only Stay and Opening can allow it; Opening needs waitingSec of 1 or less, so 2 gives false and
 * 1 or 0 give true.
 */
fun PromoteModeSnapshot.canEnterLowPower(): Boolean =
    when (val state = promoteModeState) {
        is PromoteModeState.Stay -> true
        is PromoteModeState.Opening -> state.waitingSec <= 1
        is PromoteModeState.MovingPause,
        is PromoteModeState.StayPause,
        is PromoteModeState.Closing,
        is PromoteModeState.Charging,
        is PromoteModeState.Moving,
            -> false
    }
