/*
 * Hooks that run when the photo phase state changes class.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

interface PhotoStateLifecycle {
    fun enter(state: PhotoPhaseState)
    fun exit(state: PhotoPhaseState)
}
