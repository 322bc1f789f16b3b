/*
 * A single-method contract for publishing a new CtmServiceState.
 */
package com.alrolor.charamelmini.domain.service.ctm

interface CtmServiceStateWriter {
    fun updateCtmServiceState(state: CtmServiceState)
}
