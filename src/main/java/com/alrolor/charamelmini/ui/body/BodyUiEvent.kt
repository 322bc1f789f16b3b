package com.alrolor.charamelmini.ui.body

/**
 * Completion signals from the body screen, none carrying data.
 */
sealed interface BodyUiEvent {
    data object StandbyVideoCompleted : BodyUiEvent
    data object DocentVideoCompleted : BodyUiEvent
    data object AudioCompleted : BodyUiEvent
    data object DiagnoseVideoCompleted : BodyUiEvent
}
