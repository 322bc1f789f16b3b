/*
 * Outcome chosen for a navigation result during a test move.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

enum class TestMoveStep {
    StartMoving,
    Finish,
    Ignore,
}
