/*
 * Progress of an arrived docent item; arrivedPhase always starts it at PLAYING.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

enum class DocentPlayState {
    PLAYING,
    COMPLETED
}
