/*
 * Events the port delivers: connection changes, parsed responses and statuses, and Invalid for
 * unknown topics or unparsable payloads, with the raw topic and payload kept.
 */
package com.alrolor.charamelmini.port.edge_service

sealed interface EdgeServicePortEvent {
    data object Connected : EdgeServicePortEvent
    data object Disconnected : EdgeServicePortEvent
    data class ResponseReceived(val response: EdgeResponse) : EdgeServicePortEvent
    data class StatusReceived(val status: EdgeStatusMessage) : EdgeServicePortEvent
    data class Invalid(val topic: String, val payload: String) : EdgeServicePortEvent
}
