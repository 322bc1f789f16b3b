/*
 * Event announcing that the requested mode has changed, carrying the new request.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.core.message.Event

interface OperatingStateWriterEvent : Event {
    data class RequestedModeChanged(
        val requestedMode: RequestedMode,
    ) : OperatingStateWriterEvent
}
