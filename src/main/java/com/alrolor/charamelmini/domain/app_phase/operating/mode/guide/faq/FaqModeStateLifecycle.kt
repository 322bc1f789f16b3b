/*
 * Callbacks fired when the FAQ phase switches between list and detail kinds.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq

interface FaqModeStateLifecycle {
    fun enter(state: FaqPhaseState)
    fun exit(state: FaqPhaseState)
}
