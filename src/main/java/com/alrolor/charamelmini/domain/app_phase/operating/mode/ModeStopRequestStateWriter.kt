/*
 * Single-method sink for a new stop request state, so a lambda can implement it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

fun interface ModeStopRequestStateWriter {

    fun updateModeStopRequestState(
        state: ModeStopRequestState,
    )

}
