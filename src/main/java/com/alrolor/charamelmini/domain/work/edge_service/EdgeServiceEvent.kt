/*
 * Event messages that report whether opening left the service ready, and each capture's result
 * keyed by its poiId.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import com.alrolor.charamelmini.core.message.Event

sealed interface EdgeServiceEvent : Event {
    data class Opened(val ready: Boolean) : EdgeServiceEvent

    data class CaptureFinished(
        val poiId: String,
        val result: EdgeCaptureResult,
    ) : EdgeServiceEvent
}
