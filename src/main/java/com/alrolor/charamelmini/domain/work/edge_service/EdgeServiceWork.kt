/*
 * Bridges the edge-manager port and the app message bus. Port callbacks are re-sent as messages,
 * so they reach onMessage along with commands, CROMS events and ticks. Each session input goes
 * through apply, which hands the current session to nextEdgeSession and stores the session it
 * returns. apply then publishes the returned requests to the edge module and sends the returned
 * events back out. A connect, triggered by robot resolution, must complete before Open can
 * succeed, and the heartbeat clock lives only while the session is in service.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppLogWriter
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.data.domain.LogLevel
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.aiPatrolStateOrNull
import com.alrolor.charamelmini.domain.service.croms.CromsServiceMessage
import com.alrolor.charamelmini.port.croms_port.CromsEvent
import com.alrolor.charamelmini.port.edge_service.EdgeServicePort
import com.alrolor.charamelmini.port.edge_service.EdgeServicePortEvent
import com.alrolor.charamelmini.port.edge_service.EdgeStatusMessage
import java.time.Instant
import java.util.UUID

/**
 * 엣지 서비스 연동. edge-manager 접속 상태와 엣지 감지 세션을 관리하고,
 * 세션 전이 결과를 포트 요청과 이벤트로 내보낸다.
 */
class EdgeServiceWork(
    private val appStore: AppStore,
    private val edgeServicePort: EdgeServicePort,
    private val messageSender: MessageSender,
    private val edgeServiceConfigReader: EdgeServiceConfigReader,
    private val appLogWriter: AppLogWriter,
) : MessageReceiver {

    /**
     * Set only by the port's Connected and Disconnected events, and Open is refused while it is
     * false.
     */
    private var connected = false
    /**
     * Set before the port connect call, so repeated RobotResolved messages reach the port only
     * once.
     */
    private var connecting = false
    /**
     * Captured at a successful Open; while it is still null, apply drops every request a
     * transition returns.
     */
    private var edgeModuleId: String? = null
    private var session: EdgeSession = EdgeSession.Idle
    /**
     * Cleared in apply whenever the session leaves service, so each service period starts its
     * heartbeat timing anew.
     */
    private var lastHeartbeatAt: Instant? = null

    init {
        // Port events are not handled here directly but posted as messages, so they pass through
        // onMessage like every other input.
        edgeServicePort.setListener { event -> messageSender.send(EdgeServicePortMessage(event)) }
    }

    override fun onMessage(message: Message) {
        when (message) {
            is EdgeServicePortMessage -> onPortEvent(message.event)
            is CromsServiceMessage -> {
                // 로봇 ID가 확인되면 edge-manager에 접속한다. 중복 수신은 connect()의 가드에 멱등 처리된다.
                val cromsEvent = message.cromsEvent
                if (cromsEvent is CromsEvent.RobotResolved) connect(cromsEvent.robotId)
            }
            is EdgeServiceCommand.Open -> {
                // Read again on every Open, so the configured module is looked up fresh each time
                // rather than cached from connect.
                val moduleId = edgeServiceConfigReader.edgeModuleId()
                if (!connected || moduleId == null) {
                    log(LogLevel.WARN, "엣지 열기 ${message.workId}: edge-manager 미접속 또는 엣지 없음")
                    // A refused Open is answered with Opened(false) straight away and never
                    // reaches the session, which stays unchanged.
                    messageSender.send(EdgeServiceEvent.Opened(false))
                } else {
                    edgeModuleId = moduleId
                    apply(EdgeSessionInput.Open(message.workId))
                }
            }
            EdgeServiceCommand.Close -> apply(EdgeSessionInput.Close)
            is EdgeServiceCommand.Capture -> apply(EdgeSessionInput.Capture(message.poiId))
            is AppControlWorkEvent.Tick -> {
                // AI 순찰 중인지 여부를 세션에 알리고, 필요하면 heartbeat를 보낸다.
                apply(EdgeSessionInput.Tick(appStore.aiPatrolStateOrNull() != null))
                // Runs after the tick's transition, so a tick that takes the session out of
                // service has already cleared lastHeartbeatAt and sends nothing.
                sendHeartbeatIfDue()
            }
        }
    }

    private fun connect(robotId: String) {
        // 엣지 모듈이 설정되지 않았거나 이미 접속 중이면 접속하지 않는다.
        if (edgeServiceConfigReader.edgeModuleId() == null) return
        // Returns early when no edge module is configured, in which case connecting stays false.
        if (connecting) return
        connecting = true
        edgeServicePort.connect(robotId)
    }

    private fun onPortEvent(event: EdgeServicePortEvent) {
        when (event) {
            EdgeServicePortEvent.Connected -> {
                Log.i(TAG, "edge-manager 접속")
                connected = true
            }
            EdgeServicePortEvent.Disconnected -> {
                Log.w(TAG, "edge-manager 끊김")
                connected = false
            }
            is EdgeServicePortEvent.StatusReceived -> {
                logStatus(event.status)
                apply(EdgeSessionInput.Status(event.status))
            }
            is EdgeServicePortEvent.ResponseReceived ->
                apply(EdgeSessionInput.Response(event.response))
            is EdgeServicePortEvent.Invalid ->
                log(LogLevel.WARN, "엣지 메시지를 읽지 못함 [${event.topic}]")
        }
    }

    /** 전이를 포트 명령으로 실행하고 결과를 로깅/전파한다. */
    private fun apply(input: EdgeSessionInput) {
        // Besides the session and input, the call gets the current time and a UUID supplier, and
        // returns the next session with the requests and events to emit.
        val transition = nextEdgeSession(
            session,
            input,
            Instant.now(),
            { UUID.randomUUID().toString() },
        )
        // EdgeSession states are compared by value, so only a real state change is logged.
        if (transition.state != session) {
            Log.d(TAG, "$session → ${transition.state} ($input)")
        }
        session = transition.state
        // For example, once a Close transition leaves service, the next stretch in service starts
        // again with lastHeartbeatAt at null.
        if (!session.isInService) lastHeartbeatAt = null
        val moduleId = edgeModuleId
        // The module id is read once into a local so every request from this transition goes to
        // the same module.
        if (moduleId != null) {
            transition.requests.forEach { request ->
                edgeServicePort.publish(request, moduleId)
            }
        }
        // Each event is written to the log before it is sent.
        transition.events.forEach { event ->
            logEvent(event)
            messageSender.send(event)
        }
    }

    private fun sendHeartbeatIfDue() {
        if (!session.isInService) return
        val now = Instant.now()
        // When the heartbeat is not yet due, the timestamp is kept, so the interval is measured
        // from the last heartbeat actually sent.
        if (!isEdgeHeartbeatDue(lastHeartbeatAt, now)) return
        lastHeartbeatAt = now
        edgeServicePort.publishHeartbeat()
    }

    /** 세션 이벤트를 로그로 남긴다. */
    private fun logEvent(event: EdgeServiceEvent) {
        when (event) {
            is EdgeServiceEvent.Opened ->
                if (event.ready) log(LogLevel.INFO, "엣지 감지 시작") else log(LogLevel.WARN, "엣지 서비스를 열지 못함")
            is EdgeServiceEvent.CaptureFinished ->
                when (val result = event.result) {
                    is EdgeCaptureResult.Completed ->
                        log(LogLevel.INFO, "엣지 촬영 완료 ${event.poiId} ${result.kind} ${result.eventType}")
                    is EdgeCaptureResult.Failed ->
                        log(LogLevel.WARN, "엣지 촬영 실패 ${event.poiId} ${result.reason}")
                }
        }
    }

    private fun log(level: LogLevel, text: String) {
        when (level) {
            // DEBUG and INFO both go to logcat at info level, and WARN and ERROR at warn level,
            // while the app log keeps the original level.
            LogLevel.DEBUG, LogLevel.INFO -> Log.i(TAG, text)
            LogLevel.WARN, LogLevel.ERROR -> Log.w(TAG, text)
        }
        appLogWriter.addTextLog(level, text)
    }

    private fun logStatus(status: EdgeStatusMessage) {
        val text =
            "${status.edgeStatus} ${status.edgeErrorStatus} poi=${status.poiId} ${status.kind} " +
                "${status.eventType} ${status.eventId} ${status.mediaKeys}"
        // Status lines go to logcat only, not to appLogWriter, and only an EDGE_ERROR status is
        // raised to warn.
        if (status.edgeStatus == "EDGE_ERROR") Log.w(TAG, text) else Log.i(TAG, text)
    }

    private companion object {
        const val TAG = "EdgeServiceWork"
    }
}
