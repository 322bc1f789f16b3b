/*
 * A patrol is either basic or AI, and an AI patrol carries a work ID.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

sealed interface PatrolKind {

    data object Basic : PatrolKind

    data class Ai(val workId: String) : PatrolKind
}
