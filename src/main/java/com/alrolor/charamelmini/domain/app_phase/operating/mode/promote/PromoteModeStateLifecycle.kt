/*
 * Callbacks for entering and leaving a given promote-mode state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

interface PromoteModeStateLifecycle {
    fun enter(state: PromoteModeState)
    fun exit(state: PromoteModeState)
}
