/*
 * Enters the operating phase with a snapshot, or replaces the snapshot within it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

interface OperatingStateWriter {
    fun transitionOperatingState(operatingSnapshot: OperatingSnapshot)
    fun updateOperatingState(operatingSnapshot: OperatingSnapshot)
}
