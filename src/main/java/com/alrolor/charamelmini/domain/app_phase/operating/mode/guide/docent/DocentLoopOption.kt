/*
 * Under All, next and finishPlay advance through indexes; Single blocks next and completes after
 * one item.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

sealed interface DocentLoopOption {
    data object All : DocentLoopOption
    data class Single(val index: Int) : DocentLoopOption
}
