/*
 * Holds the CTM service state, which defaults to Disconnected.
 */
package com.alrolor.charamelmini.domain.service.ctm

data class CtmServiceSnapshot(
    val ctmServiceState: CtmServiceState = CtmServiceState.Disconnected,
)
