/*
 * Under All, next and finishPlay advance through indexes; Single blocks next and completes after
 * one item.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

sealed interface DocentLoopOption {
    data object All : DocentLoopOption
    data class Single(val index: Int) : DocentLoopOption
}

/**
 * Only the All loop steps between items; it has a previous item after index 0.
 */
fun DocentLoopOption.canGoPrevDocent(playingIndex: Int): Boolean =
    this is DocentLoopOption.All && playingIndex > 0

/**
 * Only the All loop steps between items; it has a next item before lastIndex.
 */
fun DocentLoopOption.canGoNextDocent(playingIndex: Int, lastIndex: Int): Boolean =
    this is DocentLoopOption.All && playingIndex < lastIndex
