package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

/**
 * Where docent is: picking from the list, or moving to or at item index.
 */
sealed interface DocentPhaseState {
    data object List : DocentPhaseState
    data class Moving(val index: Int) : DocentPhaseState
    data class Arrived(val index: Int) : DocentPhaseState
}
