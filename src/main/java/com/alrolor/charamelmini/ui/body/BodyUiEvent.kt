package com.alrolor.charamelmini.ui.body

/**
 * Completion signals from the body screen; ProgramDetailIndexChanged and AudioCompleted carry data.
 */
sealed interface BodyUiEvent {
    data object StandbyVideoCompleted : BodyUiEvent
    data object GuideStandbyVideoCompleted : BodyUiEvent
    data object DocentVideoCompleted : BodyUiEvent
    /** requestId is the speak request whose playback ended; null for the audio work's track. */
    data class AudioCompleted(val requestId: Int? = null) : BodyUiEvent
    data object DiagnoseVideoCompleted : BodyUiEvent
    data object InfoVideoCompleted : BodyUiEvent
    data class ProgramDetailIndexChanged(val index: Int) : BodyUiEvent
}
