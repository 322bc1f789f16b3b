/*
 * Records whether a stop of the running mode has been asked for, and with which stop type.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

sealed interface ModeStopRequestState {

    data object None : ModeStopRequestState

    data class Requested(
        val stopType: StopType,
    ) : ModeStopRequestState

}
