/*
 * Lists the states an edge detection session can be in. The starting and stopping states hold the
 * request still awaiting a reply, and Ready may hold a capture. The starting states and Ready
 * carry a restart count, while the stopping states keep an optional nextWorkId.
 */
package com.alrolor.charamelmini.domain.work.edge_service

/**
 * 엣지 감지 세션의 상태.
 */
sealed interface EdgeSession {
    /** 세션 없음. */
    data object Idle : EdgeSession

    data class Starting(
        val workId: String,
        val pending: EdgePendingRequest,
        val restarts: Int,
    ) : EdgeSession

    data class DetectStarting(
        val workId: String,
        val pending: EdgePendingRequest,
        val restarts: Int,
    ) : EdgeSession

    data class Ready(
        val workId: String,
        val capture: EdgeCapture?,
        val restarts: Int,
    ) : EdgeSession

    data class Stopping(
        val workId: String,
        val pending: EdgePendingRequest,
        val nextWorkId: String?,
    ) : EdgeSession

    data class Closing(
        val workId: String,
        val pending: EdgePendingRequest,
        val nextWorkId: String?,
    ) : EdgeSession
}
