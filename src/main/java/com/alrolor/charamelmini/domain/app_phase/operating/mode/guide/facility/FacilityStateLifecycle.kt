/*
 * Hooks that receive a facility phase state when it is entered and when it is left.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

interface FacilityStateLifecycle {
    fun enter(state: FacilityPhaseState)
    fun exit(state: FacilityPhaseState)
}
