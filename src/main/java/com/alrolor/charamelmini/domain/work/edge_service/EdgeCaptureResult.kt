/*
 * Outcome of a capture: either completed with a kind and event type, or failed with a reason.
 */
package com.alrolor.charamelmini.domain.work.edge_service

sealed interface EdgeCaptureResult {
    data class Completed(
        val kind: String,
        val eventType: String,
    ) : EdgeCaptureResult

    data class Failed(val reason: String) : EdgeCaptureResult
}
