/*
 * Defines the outcomes a basic patrol can report; Success is the only one.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

sealed interface BasicPatrolResult {
    data object Success : BasicPatrolResult
}
