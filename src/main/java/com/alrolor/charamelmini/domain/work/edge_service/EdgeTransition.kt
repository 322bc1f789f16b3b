/*
 * Drives an edge-service session as a pure state machine: each public handler takes the current
 * EdgeSession and one input (open, close, capture, response, status push or tick) and returns an
 * EdgeSessionStep with the next state, the requests to send and the events to publish. Every
 * outgoing request gets a fresh id from newCorrelationId, stored in the pending record or capture,
 * and later responses or status messages are only acted on when their id matches. A session moves
 * Idle, Starting, DetectStarting, Ready, and shuts down through Stopping and Closing back to Idle,
 * or straight into a new start when a work id was queued.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import com.alrolor.charamelmini.port.edge_service.EdgeRequest
import com.alrolor.charamelmini.port.edge_service.EdgeResponse
import com.alrolor.charamelmini.port.edge_service.EdgeRobotStatus
import com.alrolor.charamelmini.port.edge_service.EdgeStatusMessage
import java.time.Instant

/**
 * The single `now` value is used for every timestamp this instance writes and every timeout it
 * checks.
 */
internal class EdgeTransition(private val now: Instant, private val newCorrelationId: () -> String) {
    /**
     * A repeated open for the current work id changes nothing, and Ready re-emits Opened(true). A
     * different id stops the current work and queues the new one. While shutting down, the new id
     * overwrites any queued one, so only the latest open survives.
     */
    fun onOpen(session: EdgeSession, workId: String): EdgeSessionStep = when (session) {
        EdgeSession.Idle -> start(workId, restarts = 0)
        is EdgeSession.Starting -> if (session.workId == workId) stay(session) else stop(session, workId)
        is EdgeSession.DetectStarting -> if (session.workId == workId) stay(session) else stop(session, workId)
        is EdgeSession.Ready -> if (session.workId == workId) stay(session, EdgeServiceEvent.Opened(true)) else stop(session, workId)
        is EdgeSession.Stopping -> stay(session.copy(nextWorkId = workId))
        is EdgeSession.Closing -> stay(session.copy(nextWorkId = workId))
    }

    /**
     * Active phases begin a shutdown with nothing queued. During Stopping or Closing, clearing
     * nextWorkId makes afterClose end in Idle instead of starting new work.
     */
    fun onClose(session: EdgeSession): EdgeSessionStep = when (session) {
        EdgeSession.Idle -> stay(session)
        is EdgeSession.Starting, is EdgeSession.DetectStarting, is EdgeSession.Ready -> stop(session, null)
        is EdgeSession.Stopping -> stay(session.copy(nextWorkId = null))
        is EdgeSession.Closing -> stay(session.copy(nextWorkId = null))
    }

    fun onCapture(session: EdgeSession, poiId: String): EdgeSessionStep {
        // Captures are only possible in Ready. Otherwise the request is answered at once with a
        // Failed event and no request is sent.
        if (session !is EdgeSession.Ready) return stay(session, captureFailed(poiId, "엣지 서비스 없음"))

        // Only one capture is tracked at a time. The earlier one is reported failed and replaced,
        // and its late replies are ignored because its correlation id no longer matches.
        val previous = session.capture?.let { captureFailed(it.poiId, "다음 촬영 요청") }
        val correlationId = newCorrelationId()

        return EdgeSessionStep(
            state = session.copy(capture = EdgeCapture(poiId, correlationId, now, null)),
            requests = listOf(EdgeRequest.RobotStatus(correlationId, session.workId, EdgeRobotStatus.DETECTED_CAPTURE, poiId)),
            events = listOfNotNull(previous),
        )
    }

    fun onResponse(session: EdgeSession, response: EdgeResponse): EdgeSessionStep {
        // In every state, a response whose id does not match the outstanding request leaves the
        // session unchanged.
        val correlationId = response.correlationId

        return when (session) {
            EdgeSession.Idle -> stay(session)

            is EdgeSession.Starting -> {
                if (session.pending.correlationId != correlationId) return stay(session)
                when (edgeServiceStartResultOf(response.status)) {
                    EdgeStartResult.Occupied -> detectStart(session.workId, session.restarts)
                    // A failed service start goes straight to Idle without sending a close.
                    EdgeStartResult.Failed -> idle(EdgeServiceEvent.Opened(false))
                }
            }

            is EdgeSession.DetectStarting -> {
                if (session.pending.correlationId != correlationId) return stay(session)
                when (edgeCommandResultOf(response.status)) {
                    EdgeCommandResult.Success -> stay(
                        EdgeSession.Ready(session.workId, capture = null, restarts = session.restarts),
                        EdgeServiceEvent.Opened(true),
                    )
                    // Restarts go through restart(), which enforces the retry limit using the
                    // carried counter.
                    EdgeCommandResult.Restart -> restart(session.workId, session.restarts)
                    EdgeCommandResult.Failed -> close(session.workId, nextWorkId = null, EdgeServiceEvent.Opened(false))
                }
            }

            is EdgeSession.Ready -> {
                // A response that arrives in Ready with no capture outstanding has nothing to
                // match and is dropped.
                val capture = session.capture ?: return stay(session)
                if (capture.correlationId != correlationId) return stay(session)

                when (edgeCommandResultOf(response.status)) {
                    // Acceptance only stamps acceptedAt. The capture stays open until a matching
                    // status message or a tick timeout, and onTick switches from the accept
                    // timeout to the result timeout.
                    EdgeCommandResult.Success -> stay(session.copy(capture = capture.copy(acceptedAt = now)))
                    EdgeCommandResult.Restart -> restart(
                        workId = session.workId,
                        restarts = session.restarts,
                        captureFailed(capture.poiId, "서비스 다시 시작 (${response.status})"),
                    )
                    EdgeCommandResult.Failed -> stay(
                        session.copy(capture = null),
                        captureFailed(capture.poiId, "접수 실패 (${response.status})"),
                    )
                }
            }

            is EdgeSession.Stopping -> {
                // Any matching reply, whatever its status, moves the session on to closing the
                // call, and the queued work id is kept.
                if (session.pending.correlationId != correlationId) stay(session)
                else close(session.workId, session.nextWorkId)
            }

            is EdgeSession.Closing -> {
                if (session.pending.correlationId != correlationId) stay(session)
                else afterClose(session.nextWorkId)
            }
        }
    }

    fun onStatus(session: EdgeSession, status: EdgeStatusMessage): EdgeSessionStep {
        // The timeout status is checked before the Ready guard because it applies in every state.
        // It is matched by work id, not by correlation id.
        if (status.edgeStatus == CALL_CLOSED_TIMEOUT) return onServiceTimedOut(session, status.workId)
        if (session !is EdgeSession.Ready) return stay(session)

        val capture = session.capture ?: return stay(session)
        // Status pushes are tied to the capture by requestCorrelationId. Pushes for other requests
        // are ignored.
        if (capture.correlationId != status.requestCorrelationId) return stay(session)

        val event = when (status.edgeStatus) {
            CAPTURE_COMPLETED -> EdgeServiceEvent.CaptureFinished(
                poiId = capture.poiId,
                result = EdgeCaptureResult.Completed(status.kind, status.eventType),
            )
            // Any other edgeStatus value is ignored, and the capture stays outstanding.
            EDGE_ERROR -> captureFailed(capture.poiId, status.edgeErrorStatus)
            else -> return stay(session)
        }

        return stay(session.copy(capture = null), event)
    }

    /**
     * For the matching work id, detection or Ready restarts from a service start. The restart
     * counter is carried but not incremented, and an open capture is failed with
     * CALL_CLOSED_TIMEOUT as its reason. Stopping and Closing treat the call as already closed and
     * go to afterClose.
     */
    private fun onServiceTimedOut(session: EdgeSession, workId: String): EdgeSessionStep = when (session) {
        EdgeSession.Idle, is EdgeSession.Starting -> stay(session)
        is EdgeSession.DetectStarting -> if (session.workId == workId) start(workId, session.restarts) else stay(session)
        is EdgeSession.Ready -> if (session.workId != workId) stay(session)
        else start(
            workId,
            session.restarts,
            *listOfNotNull(session.capture?.let { captureFailed(it.poiId, CALL_CLOSED_TIMEOUT) }).toTypedArray(),
        )
        is EdgeSession.Stopping -> if (session.workId == workId) afterClose(session.nextWorkId) else stay(session)
        is EdgeSession.Closing -> if (session.workId == workId) afterClose(session.nextWorkId) else stay(session)
    }

    /**
     * Runs the periodic timeout checks, with each phase measured from the time its pending request
     * was sent.
     */
    fun onTick(session: EdgeSession, aiPatrolActive: Boolean): EdgeSessionStep {
        // Without an active AI patrol the service is shut down and any queued work is dropped.
        if (!aiPatrolActive) {
            when (session) {
                is EdgeSession.Starting,
                is EdgeSession.DetectStarting,
                is EdgeSession.Ready -> return onClose(session)
                is EdgeSession.Stopping -> if (session.nextWorkId != null) {
                    return stay(session.copy(nextWorkId = null))
                }
                is EdgeSession.Closing -> if (session.nextWorkId != null) {
                    return stay(session.copy(nextWorkId = null))
                }
                EdgeSession.Idle -> Unit
            }
        }

        return when (session) {
            EdgeSession.Idle -> stay(session)

            is EdgeSession.Starting ->
                if (isEdgeTimedOut(session.pending.sentAt, now, EDGE_SERVICE_START_TIMEOUT)) idle(EdgeServiceEvent.Opened(false)) else stay(session)

            is EdgeSession.DetectStarting ->
                if (isEdgeTimedOut(session.pending.sentAt, now, EDGE_DETECT_TIMEOUT)) close(session.workId, null, EdgeServiceEvent.Opened(false)) else stay(session)

            is EdgeSession.Ready -> {
                val capture = session.capture ?: return stay(session)
                val acceptedAt = capture.acceptedAt
                // The timeout has two stages: the accept timeout runs from sentAt until a Success
                // reply sets acceptedAt, and the result timeout runs from acceptedAt after that.
                val expired = if (acceptedAt == null) {
                    isEdgeTimedOut(capture.sentAt, now, EDGE_CAPTURE_ACCEPT_TIMEOUT)
                } else {
                    isEdgeTimedOut(acceptedAt, now, EDGE_CAPTURE_RESULT_TIMEOUT)
                }

                if (!expired) {
                    stay(session)
                } else {
                    val reason = if (acceptedAt == null) "접수 응답 없음" else "결과 없음"
                    stay(session.copy(capture = null), captureFailed(capture.poiId, reason))
                }
            }

            is EdgeSession.Stopping ->
                if (isEdgeTimedOut(session.pending.sentAt, now, EDGE_DETECT_TIMEOUT)) close(session.workId, session.nextWorkId) else stay(session)

            is EdgeSession.Closing ->
                if (isEdgeTimedOut(session.pending.sentAt, now, EDGE_CALL_CLOSE_TIMEOUT)) afterClose(session.nextWorkId) else stay(session)
        }
    }

    /**
     * The passed events are emitted in the same step that sends the ServiceStart request.
     */
    private fun start(workId: String, restarts: Int, vararg events: EdgeServiceEvent): EdgeSessionStep {
        val correlationId = newCorrelationId()
        return EdgeSessionStep(
            state = EdgeSession.Starting(workId, EdgePendingRequest(correlationId, now), restarts),
            requests = listOf(EdgeRequest.ServiceStart(correlationId, workId)),
            events = events.toList(),
        )
    }

    private fun detectStart(workId: String, restarts: Int): EdgeSessionStep {
        val correlationId = newCorrelationId()
        return EdgeSessionStep(
            state = EdgeSession.DetectStarting(workId, EdgePendingRequest(correlationId, now), restarts),
            requests = listOf(EdgeRequest.RobotStatus(correlationId, workId, EdgeRobotStatus.DETECTED_START, null)),
            events = emptyList(),
        )
    }

    // Retries the service start up to three times before giving up and closing the call.
    private fun restart(workId: String, restarts: Int, vararg events: EdgeServiceEvent): EdgeSessionStep {
        // Example: a Restart reply at restarts = 2 starts again with 3. The next Restart at 3
        // closes the call and emits the given events first, then Opened(false).
        return if (restarts < EDGE_RESTART_LIMIT) {
            start(workId, restarts + 1, *events)
        } else {
            close(workId, null, *events, EdgeServiceEvent.Opened(false))
        }
    }

    private fun stop(session: EdgeSession, nextWorkId: String?): EdgeSessionStep {
        // Idle has no work id, so stopping from Idle is a no-op.
        val workId = workId(session) ?: return stay(session)
        // A capture still open in Ready is reported failed, because its result can no longer
        // arrive.
        val pending = (session as? EdgeSession.Ready)?.capture?.let { captureFailed(it.poiId, "서비스 종료") }
        val correlationId = newCorrelationId()

        return EdgeSessionStep(
            state = EdgeSession.Stopping(workId, EdgePendingRequest(correlationId, now), nextWorkId),
            requests = listOf(EdgeRequest.RobotStatus(correlationId, workId, EdgeRobotStatus.DETECTED_STOP, null)),
            events = listOfNotNull(pending),
        )
    }

    private fun close(workId: String, nextWorkId: String?, vararg events: EdgeServiceEvent): EdgeSessionStep {
        val correlationId = newCorrelationId()
        return EdgeSessionStep(
            state = EdgeSession.Closing(workId, EdgePendingRequest(correlationId, now), nextWorkId),
            requests = listOf(EdgeRequest.RobotStatus(correlationId, workId, EdgeRobotStatus.CALL_CLOSE, null)),
            events = events.toList(),
        )
    }

    /**
     * Queued work starts with its restart counter reset to zero. With nothing queued, the session
     * ends in Idle.
     */
    private fun afterClose(nextWorkId: String?): EdgeSessionStep {
        return nextWorkId?.let { start(it, restarts = 0) } ?: idle()
    }

    private fun idle(vararg events: EdgeServiceEvent): EdgeSessionStep {
        return EdgeSessionStep(EdgeSession.Idle, emptyList(), events.toList())
    }

    private fun stay(session: EdgeSession, vararg events: EdgeServiceEvent): EdgeSessionStep {
        return EdgeSessionStep(session, emptyList(), events.toList())
    }

    private fun captureFailed(poiId: String, reason: String): EdgeServiceEvent {
        return EdgeServiceEvent.CaptureFinished(poiId, EdgeCaptureResult.Failed(reason))
    }

    /**
     * Gives the work id of any non-idle state, and null for Idle.
     */
    private fun workId(session: EdgeSession): String? = when (session) {
        EdgeSession.Idle -> null
        is EdgeSession.Starting -> session.workId
        is EdgeSession.DetectStarting -> session.workId
        is EdgeSession.Ready -> session.workId
        is EdgeSession.Stopping -> session.workId
        is EdgeSession.Closing -> session.workId
    }

    /**
     * These strings are compared with status.edgeStatus in onStatus. CALL_CLOSED_TIMEOUT is also
     * used as the failure reason for a capture cut off by that status.
     */
    companion object {
        const val CALL_CLOSED_TIMEOUT = "CALL_CLOSED_TIMEOUT"
        const val CAPTURE_COMPLETED = "CAPTURE_COMPLETED"
        const val EDGE_ERROR = "EDGE_ERROR"
    }
}
