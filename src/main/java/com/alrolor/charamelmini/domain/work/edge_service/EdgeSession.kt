/*
 * Lists the states an edge detection session can be in. The starting and stopping states hold the
 * request still awaiting a reply, and Ready may hold a capture. The starting states and Ready
 * carry a restart count, while the stopping states keep an optional nextWorkId.
 * Computes the edge session one input at a time as a pure function. nextEdgeSession builds an
 * EdgeTransition from the clock value and an id supplier, then routes the input to its handler.
 * The handler returns an EdgeSessionStep holding the new state, requests and events. Helpers map
 * status codes to results and compare elapsed time against fixed limits.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import java.time.Duration
import java.time.Instant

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

private const val STATUS_SUCCESS = 0

private const val STATUS_ALREADY_ROBOT_USED = 2011

private const val STATUS_RESTART_THE_EDGE_SERVICE = 2005

/** edge 再起動試行の上限回数。 */
const val EDGE_RESTART_LIMIT = 3

/** サービス開始応答の待機タイムアウト。 */
val EDGE_SERVICE_START_TIMEOUT: Duration = Duration.ofSeconds(10)

/** edge 検出のタイムアウト。 */
val EDGE_DETECT_TIMEOUT: Duration = Duration.ofSeconds(20)

val EDGE_CALL_CLOSE_TIMEOUT: Duration = Duration.ofSeconds(10)

val EDGE_CAPTURE_ACCEPT_TIMEOUT: Duration = Duration.ofSeconds(10)

val EDGE_CAPTURE_RESULT_TIMEOUT: Duration = Duration.ofSeconds(75)

/** edge 検出ハートビートの送信間隔。 */
val EDGE_HEARTBEAT_INTERVAL: Duration = Duration.ofSeconds(5)

/** サービス開始の状態コードを [EdgeStartResult] にマップ。 */
fun edgeServiceStartResultOf(status: Int): EdgeStartResult =
    when (status) {
      // Success and already-used both count as Occupied, so finding the robot already held is not
      // a failure; any other code is Failed.
      STATUS_SUCCESS, STATUS_ALREADY_ROBOT_USED -> EdgeStartResult.Occupied
      else -> EdgeStartResult.Failed
    }

/** edge コマンドの状態コードを [EdgeCommandResult] にマップ。 */
fun edgeCommandResultOf(status: Int): EdgeCommandResult =
    when (status) {
      STATUS_SUCCESS -> EdgeCommandResult.Success
      // The restart code maps to Restart, apart from Failed; every other nonzero code is Failed.
      STATUS_RESTART_THE_EDGE_SERVICE -> EdgeCommandResult.Restart
      else -> EdgeCommandResult.Failed
    }

/** [since] から [limit] 以上経過しているかを判定する。 */
fun isEdgeTimedOut(since: Instant, now: Instant, limit: Duration): Boolean =
    Duration.between(since, now) >= limit

/** EDGE の検出ハートビートが次回送信期限かどうかを [EDGE_HEARTBEAT_INTERVAL] を基準に判定する。
 * [lastSentAt] が null（未送信）の場合は即座に送信期限とみなす。 */
fun isEdgeHeartbeatDue(lastSentAt: Instant?, now: Instant): Boolean =
    lastSentAt == null || isEdgeTimedOut(lastSentAt, now, EDGE_HEARTBEAT_INTERVAL)

/** レシーバが EDGE サービスの占有中（[EdgeSession.Idle] 以外の全フェーズ）かを判定する。 */
val EdgeSession.isInService: Boolean
  get() = this !is EdgeSession.Idle

/** 1入力分のセッション遷移を計算し、新状態と発行する要求・イベントを返す。 */
fun nextEdgeSession(
    session: EdgeSession,
    input: EdgeSessionInput,
    now: Instant,
    newCorrelationId: () -> String,
): EdgeSessionStep {
  // A new transition is built for each input, so nothing is kept between calls except the session
  // passed in.
  val transition = EdgeTransition(now, newCorrelationId)
  // This is exhaustive over the sealed input, so a new input kind will not compile until it is
  // routed here.
  return when (input) {
    is EdgeSessionInput.Open -> transition.onOpen(session, input.workId)
    EdgeSessionInput.Close -> transition.onClose(session)
    is EdgeSessionInput.Capture -> transition.onCapture(session, input.poiId)
    is EdgeSessionInput.Response -> transition.onResponse(session, input.response)
    is EdgeSessionInput.Status -> transition.onStatus(session, input.status)
    is EdgeSessionInput.Tick -> transition.onTick(session, input.aiPatrolActive)
  }
}
