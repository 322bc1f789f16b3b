/*
 * Test move phases, each carrying its target POI: stopping prior navigation, or moving.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

sealed interface TestMoveState {
    val poi: String

    data class Stopping(override val poi: String) : TestMoveState

    data class Moving(override val poi: String) : TestMoveState
}
