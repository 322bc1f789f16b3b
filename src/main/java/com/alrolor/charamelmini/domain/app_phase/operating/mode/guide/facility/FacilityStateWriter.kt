/*
 * Writes facility state; the implementation also runs exit and enter hooks when the phase class
 * changes.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

interface FacilityStateWriter {
    fun updateFacilityState(state: FacilityState)
}
