/*
 * Defines the two basic patrol states, Moving and TakePhoto, each carrying an index.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

sealed interface BasicPatrolState {
    data class Moving(val index: Int) : BasicPatrolState
    data class TakePhoto(
        val index: Int,
        val settleSec: Int,
        val waitingSec: Int,
    ) : BasicPatrolState
}
