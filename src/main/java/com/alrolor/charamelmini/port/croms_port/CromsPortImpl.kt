/*
 * Connects to the CROMS broker over MQTT v5 and turns traffic in both directions into domain calls
 * and CromsEvent callbacks. connect builds the client and must come first; resolveRobot,
 * requestManifest and the subscribe calls then open the topics that onPublish routes by name.
 * Every outgoing envelope shares one bootId and one increasing seq counter. Two fields carry state
 * between a request and its reply: resolveRequest holds the pending resolve until a matching
 * response arrives, and robotId, set by requestManifest, lets onPublish recognise the log-request
 * topic.
 */
package com.alrolor.charamelmini.port.croms_port

import android.util.Log
import com.alrolor.charamelmini.port.mqtt.MqttDirection
import com.alrolor.charamelmini.port.mqtt.mqttTrafficText
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.MqttGlobalPublishFilter
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import java.io.ByteArrayInputStream
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * HiveMQ 기반 CromsPort 구현체.
 *
 * ## 책임
 * - CROMS MQTT v5 연결 관리, 자동 재연결
 * - 메시지 payload를 문자열로 수신하여 Domain 이벤트로 변환
 * - 도메인 모델을 CROMS Envelope 구조로 감싸서 직렬화
 */
class CromsPortImpl(
    private val host: String,
    private val port: Int,
    private val modelCode: String,
    private val username: String,
    private val password: String,
    private val identifierPrefix: String,
    private val trafficLog: (String) -> Unit
) : CromsPort {

    companion object {
        private const val TAG = "CromsPortImpl"
        /**
         * Writes the instant in UTC with milliseconds and a literal trailing Z. The zone has to be
         * set because Instant has no zone fields of its own, and formatting it without one would
         * throw.
         */
        private val TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC)
    }

    /**
     * Assigned only in connect. Any other method that touches it before connect throws
     * UninitializedPropertyAccessException, except disconnect, which checks first.
     */
    private lateinit var client: Mqtt5AsyncClient
    /**
     * Random once per instance and sent in every envelope, so the receiver can tell the seq
     * numbers of one process lifetime from those of another.
     */
    private val bootId = UUID.randomUUID().toString()
    /**
     * One counter for every kind of outgoing envelope. incrementAndGet makes the first message
     * carry 1, and the numbers stay unique even when publishes come from different threads.
     */
    private val seq = AtomicLong(0)
    /**
     * Replaced by setListener. Events raised before it is set are dropped, because every invoke
     * goes through a safe call.
     */
    private var listener: ((CromsEvent) -> Unit)? = null
    /**
     * Holds corrId to vendorRobotId for the one resolve in flight. A new resolveRobot overwrites
     * it, so only the newest request can be completed.
     */
    private var resolveRequest: Pair<String, String>? = null
    /**
     * Null until requestManifest runs. While it is null, logRequestTopic returns null and no
     * incoming topic is treated as a log request.
     */
    private var robotId: String? = null

    // --- MQTT 클라이언트 구성 ---

    private fun buildClient(vendorRobotId: String): Mqtt5AsyncClient {
        // Any character outside letters, digits, underscore and hyphen becomes an underscore. For
        // example, vendor id "bot 7.a" with prefix "p" gives the client identifier "p-bot_7_a".
        val client = MqttClient.builder()
            .useMqttVersion5()
            .identifier("$identifierPrefix-${vendorRobotId.replace(Regex("[^A-Za-z0-9_-]"), "_")}")
            .serverHost(host)
            .serverPort(port)
            .simpleAuth()
                .username(username)
                .password(password.toByteArray())
            .applySimpleAuth()
            .automaticReconnect()
                .initialDelay(1, TimeUnit.SECONDS)
                .maxDelay(30, TimeUnit.SECONDS)
            .applyAutomaticReconnect()
            .addConnectedListener {
                // Runs on every successful connection, including each automatic reconnect, so
                // listeners can see Connected more than once.
                Log.d(TAG, "MQTT connected")
                listener?.invoke(CromsEvent.Connected)
            }
            .addDisconnectedListener { context ->
                Log.w(TAG, "MQTT disconnected (${context.source}): ${context.cause.message}")
                // Runs on every connection loss. The automatic reconnect settings then retry,
                // starting after 1 second and waiting at most 30 seconds between attempts.
                listener?.invoke(CromsEvent.Disconnected)
            }
            .buildAsync()

        // Only publishes that match a subscription of this client reach here. A message with no
        // payload becomes an empty string, not null.
        client.publishes(MqttGlobalPublishFilter.SUBSCRIBED) { publish ->
            val payload = publish.payload
                .map { byteBuffer ->
                    ByteArray(byteBuffer.remaining()).also { buffer -> byteBuffer.get(buffer) }
                }
                .orElse(ByteArray(0))
                .toString(Charsets.UTF_8)
            // The topic is compared as a full string in onPublish, so the broker topic has to
            // match the built names exactly.
            onPublish(publish.topic.toString(), payload)
        }

        return client
    }

    /**
     * 수신된 토픽에 따라 payload를 분기 처리한다.
     */
    private fun onPublish(topic: String, payload: String) {
        // Every received message is written to trafficLog before routing, including ones that end
        // in the "Unhandled" branch.
        mqttTrafficText(MqttDirection.Received, topic, payload).let(trafficLog)
        when {
            // Compares against the robotId field, not the id given to subscribeLogRequest. Until
            // requestManifest has stored an id, the topic is null and this branch never matches.
            topic == logRequestTopic(robotId) -> {
                Log.i(TAG, "Log request received: $payload")
                listener?.invoke(CromsEvent.LogRequested(payload))
            }
            // Has to stay above the generic "/res" branch. The resolve topic also ends in "/res"
            // and would otherwise be parsed as a schedule or manifest reply.
            topic == "croms/$modelCode/res" -> {
                Log.d(TAG, "Resolve response received: $payload")
                handleResolveResponse(payload)
            }
            // Schedule-list and manifest replies share the per-robot /res topic. If
            // parseScheduleListResponse returns non-null, the message is a schedule list;
            // otherwise it goes to handleManifestResponse, which reports ManifestError when
            // parsing fails.
            topic.endsWith("/res") -> {
                val schedules = parseScheduleListResponse(payload)
                if (schedules != null) {
                    Log.d(TAG, "Schedule list received: $payload")
                    listener?.invoke(schedules)
                } else {
                    Log.d(TAG, "Manifest response received: $payload")
                    handleManifestResponse(payload)
                }
            }
            topic.endsWith("/cmd") -> {
                Log.d(TAG, "Mission received: $payload")
                listener?.invoke(parseCromsCommand(payload))
            }
            topic.endsWith("/manifest") -> {
                Log.d(TAG, "Manifest changed: $payload")
                listener?.invoke(parseManifestNotice(payload))
            }
            else -> {
                Log.d(TAG, "Unhandled publish [$topic]")
            }
        }
    }

    /**
     * Records outgoing traffic before the publish is sent, so a failed send is still logged as
     * sent.
     */
    private fun logSent(topic: String, payload: String) {
        mqttTrafficText(MqttDirection.Sent, topic, payload).let(trafficLog)
    }

    // --- CromsPort 인터페이스 구현 ---

    override fun setListener(listener: (CromsEvent) -> Unit) {
        this.listener = listener
    }

    /**
     * vendorRobotId로 MQTT 클라이언트를 생성하고 비동기 연결을 시작한다.
     */
    override fun connect(vendorRobotId: String) {
        // Each call builds a new client and drops the reference to the old one. Subscriptions are
        // made on whichever client is current.
        client = buildClient(vendorRobotId)
        // cleanStart(false) with an expiry of 86400 seconds (24 hours) asks the broker to keep the
        // session, its subscriptions and queued QoS 1 messages across reconnects within that
        // window. Failure is only reported through ConnectError; nothing here retries it.
        client.connectWith()
            .cleanStart(false)
            .sessionExpiryInterval(86400)
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "MQTT connect failed", throwable)
                    listener?.invoke(CromsEvent.ConnectError(throwable.message ?: "MQTT connect error"))
                }
            }
    }

    override fun disconnect() {
        // Returns quietly if connect was never called, so disconnect can run during teardown
        // without a check by the caller.
        if (!::client.isInitialized) return
        client.disconnect()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "MQTT disconnect failed", throwable)
                }
            }
    }

    // --- CROMS 로봇 resolve ---

    override fun resolveRobot(vendorRobotId: String) {
        // Saved before subscribing, so a response that arrives as soon as the subscription is
        // active can already be matched to this request.
        val corrId = UUID.randomUUID().toString()
        resolveRequest = corrId to vendorRobotId
        // The publish happens only after the SUBACK. This order keeps the reply from being
        // published before the client listens for it. If the subscription fails, ResolveError is
        // raised and no request is sent.
        client.subscribeWith()
            .topicFilter("croms/$modelCode/res")
            .qos(MqttQos.AT_LEAST_ONCE)
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "Resolve subscribe failed", throwable)
                    listener?.invoke(CromsEvent.ResolveError(throwable.message ?: "Resolve subscribe error"))
                } else {
                    publishResolveRequest(corrId, vendorRobotId)
                }
            }
    }

    private fun publishResolveRequest(corrId: String, vendorRobotId: String) {
        // sentAt and observedAt carry the same value, because the request reports no separate
        // observation time.
        val timestamp = TIME_FORMATTER.format(Instant.now())
        val envelope = buildJsonObject {
            put("msgId", UUID.randomUUID().toString())
            put("kind", "req")
            put("sentAt", timestamp)
            put("observedAt", timestamp)
            put("seq", seq.incrementAndGet())
            put("bootId", bootId)
            // The corrId sent here is the one kept in resolveRequest, and handleResolveResponse
            // uses it to pick out the reply.
            put("corrId", corrId)
            putJsonObject("body") {
                put("op", "robot.resolve")
                put("vendorRobotIds", buildJsonArray { add(vendorRobotId) })
            }
        }.toString()
        // Outgoing requests use "<modelCode>/croms/req". Replies come back on
        // "croms/<modelCode>/res", with the prefix in front.
        logSent("$modelCode/croms/req", envelope)
        client.publishWith()
            .topic("$modelCode/croms/req")
            .qos(MqttQos.AT_LEAST_ONCE)
            .payload(envelope.toByteArray(Charsets.UTF_8))
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "Resolve request failed", throwable)
                    listener?.invoke(CromsEvent.ResolveError(throwable.message ?: "Resolve request error"))
                } else {
                    Log.d(TAG, "Resolve request published: $vendorRobotId")
                }
            }
    }

    private fun handleResolveResponse(payload: String) {
        // Replies that arrive while no resolve is pending are ignored.
        val (corrId, vendorRobotId) = resolveRequest ?: return
        // When parseRobotResolve gives null, the pending request is kept, so a later reply with
        // the right data can still complete it.
        val response = parseRobotResolve(payload, corrId, vendorRobotId) ?: return
        // Cleared before notifying, so the same response delivered again (QoS 1 can redeliver)
        // does not produce a second event.
        resolveRequest = null
        listener?.invoke(response)
    }

    // --- CROMS manifest 동기화 ---

    override fun requestManifest(robotId: String) {
        // Stores the id before subscribing. That both enables matching of the log-request topic
        // and names the /res topic that handleManifestResponse is reached through.
        Log.d(TAG, "requestManifest called: $robotId")
        // robotId를 멤버 변수에 저장 (수신 토픽 판별에 사용)
        this.robotId = robotId
        // manifest.get 응답 토픽(/res)을 먼저 수신 대기하고, 준비 완료 후 요청을 전송한다
        val resTopic = "croms/$modelCode/$robotId/res"
        // Same subscribe-then-publish order as resolveRobot. A failed subscription raises
        // ManifestError and sends no request.
        client.subscribeWith()
            .topicFilter(resTopic)
            .qos(MqttQos.AT_LEAST_ONCE)
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "Manifest subscribe failed", throwable)
                    listener?.invoke(CromsEvent.ManifestError(throwable.message ?: "Manifest subscribe error"))
                } else {
                    publishManifestRequest(robotId)
                }
            }
    }

    /**
     * The corrId here is new and not kept. The reply is recognised only by its topic and by
     * failing to parse as a schedule list.
     */
    private fun publishManifestRequest(robotId: String) {
        val timestamp = TIME_FORMATTER.format(Instant.now())
        val envelope = buildJsonObject {
            put("msgId", UUID.randomUUID().toString())
            put("kind", "req")
            put("robotId", robotId)
            put("sentAt", timestamp)
            put("observedAt", timestamp)
            // Sent as an empty object, with the field present but carrying no values.
            putJsonObject("actor") {}
            put("seq", seq.incrementAndGet())
            put("bootId", bootId)
            put("corrId", UUID.randomUUID().toString())
            putJsonObject("body") {
                put("op", "manifest.get")
            }
        }.toString()
        logSent("$modelCode/$robotId/croms/req", envelope)
        client.publishWith()
            .topic("$modelCode/$robotId/croms/req")
            .qos(MqttQos.AT_LEAST_ONCE)
            .payload(envelope.toByteArray(Charsets.UTF_8))
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "Manifest request failed", throwable)
                    listener?.invoke(CromsEvent.ManifestError(throwable.message ?: "Manifest request error"))
                } else {
                    Log.d(TAG, "Manifest request published")
                }
            }
    }

    /**
     * Subscribes to nothing itself. The reply reaches onPublish only if the robot's /res topic is
     * already subscribed, which requestManifest does for the same id.
     */
    override fun requestScheduleList(robotId: String) {
        val timestamp = TIME_FORMATTER.format(Instant.now())
        val envelope = buildJsonObject {
            put("msgId", UUID.randomUUID().toString())
            put("kind", "req")
            put("robotId", robotId)
            put("sentAt", timestamp)
            put("observedAt", timestamp)
            putJsonObject("actor") {}
            put("seq", seq.incrementAndGet())
            put("bootId", bootId)
            put("corrId", UUID.randomUUID().toString())
            putJsonObject("body") {
                put("op", "schedule.list")
            }
        }.toString()
        logSent("$modelCode/$robotId/croms/req", envelope)
        client.publishWith()
            .topic("$modelCode/$robotId/croms/req")
            .qos(MqttQos.AT_LEAST_ONCE)
            .payload(envelope.toByteArray(Charsets.UTF_8))
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "Schedule list request failed", throwable)
                    listener?.invoke(CromsEvent.ScheduleListError(throwable.message ?: "Schedule list request error"))
                }
            }
    }

    private fun handleManifestResponse(rawData: String) {
        try {
            // Any missing key, wrong JSON type, ok not equal to "true" (case is ignored), or
            // decoding error throws. The catch below turns it into a ManifestError.
            val envelope = Json.parseToJsonElement(rawData).jsonObject
            val body = envelope.getValue("body").jsonObject
            val ok = body.getValue("ok").jsonPrimitive.content.toBoolean()
            check(ok) { "CROMS rejected manifest.get request" }
            // The manifest field is a string primitive holding Base64 of gzip data, not a JSON
            // object.
            val manifest = decodeManifest(body.getValue("manifest").jsonPrimitive.content)
            Log.d(TAG, "Manifest decoded: $manifest")
            listener?.invoke(CromsEvent.ManifestReceived(manifest))
        } catch (e: Exception) {
            Log.e(TAG, "Manifest response processing failed", e)
            listener?.invoke(CromsEvent.ManifestError(e.message ?: "Manifest response error"))
        }
    }

    /**
     * Uses the basic Base64 alphabet, so URL-safe or line-wrapped input throws
     * IllegalArgumentException. Bad gzip data throws an IOException. Both reach the caller's
     * catch, and the stream is closed either way by use.
     */
    private fun decodeManifest(encoded: String): String {
        val compressed = Base64.getDecoder().decode(encoded)
        return GZIPInputStream(ByteArrayInputStream(compressed)).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }

    /**
     * Unlike the other publishers, this one does not pass its envelope to trafficLog. A failure is
     * only logged, not sent to the listener.
     */
    override fun publishState(robotId: String, state: CromsState) {
        val envelope = buildJsonObject {
            put("msgId", UUID.randomUUID().toString())
            put("kind", "state")
            put("robotId", robotId)
            put("sentAt", TIME_FORMATTER.format(Instant.now()))
            // observedAt comes from the state itself, while sentAt is the current time, so the two
            // can differ.
            put("observedAt", TIME_FORMATTER.format(state.observedAt))
            put("seq", seq.incrementAndGet())
            put("bootId", bootId)
            putJsonObject("body") {
                // A missing pose is sent as an explicit JSON null rather than left out.
                put("pose", state.pose?.let { pose ->
                    buildJsonObject {
                        put("mapId", pose.mapId)
                        put("mapVersion", pose.mapVersion)
                        put("x", pose.x)
                        put("y", pose.y)
                        put("theta", pose.theta)
                    }
                } ?: JsonNull)
                put("data", buildJsonObject {
                    // Keys such as "battery.percent" are flat names that contain a dot, not nested
                    // objects. charging and emergencyStop are left out when null.
                    put("battery.percent", state.batteryPercent)
                    state.charging?.let { put("battery.charging", it) }
                    state.emergencyStop?.let { put("emergencyStop", it) }
                    put("health", state.health.value)
                    // A null statusReason is still written, as JSON null.
                    put("statusReason", state.statusReason?.name)
                    put("lastPoi", state.lastPoi)
                    put("op_state", state.opState.value)
                })
                put("mission", state.mission?.let { mission ->
                    buildJsonObject {
                        put("missionId", mission.missionId)
                        put("taskId", mission.taskId)
                        // phase is always "TASKS", whatever the mission's state.
                        put("phase", "TASKS")
                    }
                } ?: JsonNull)
            }
        }.toString()
        client.publishWith()
            .topic("$modelCode/$robotId/croms/state")
            .qos(MqttQos.AT_LEAST_ONCE)
            .payload(envelope.toByteArray(Charsets.UTF_8))
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "State publish failed", throwable)
                }
            }
    }

    override fun publishMission(robotId: String, report: CromsMissionReport) {
        val envelope = buildJsonObject {
            put("msgId", UUID.randomUUID().toString())
            put("kind", "mission")
            put("robotId", robotId)
            put("sentAt", TIME_FORMATTER.format(Instant.now()))
            put("observedAt", TIME_FORMATTER.format(report.reportedAt))
            put("seq", seq.incrementAndGet())
            put("bootId", bootId)
            // The body shape depends on the report subtype; see toBody.
            put("body", report.toBody())
        }.toString()
        Log.d(TAG, "Mission report: $envelope")
        logSent("$modelCode/$robotId/croms/mission", envelope)
        client.publishWith()
            .topic("$modelCode/$robotId/croms/mission")
            .qos(MqttQos.AT_LEAST_ONCE)
            .payload(envelope.toByteArray(Charsets.UTF_8))
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "Mission report publish failed", throwable)
                }
            }
    }

    override fun publishLog(robotId: String, log: CromsLog) {
        val envelope = buildJsonObject {
            put("msgId", UUID.randomUUID().toString())
            put("kind", "log")
            put("robotId", robotId)
            put("sentAt", TIME_FORMATTER.format(Instant.now()))
            put("observedAt", TIME_FORMATTER.format(log.observedAt))
            put("seq", seq.incrementAndGet())
            put("bootId", bootId)
            putJsonObject("body") {
                put("level", log.level.name)
                put("message", log.message)
                // context is left out entirely when empty, not sent as {}.
                if (log.context.isNotEmpty()) {
                    putJsonObject("context") {
                        log.context.forEach { (key, value) -> put(key, value) }
                    }
                }
                put("reasonCode", log.reasonCode)
            }
        }.toString()
        logSent("$modelCode/$robotId/croms/log", envelope)
        client.publishWith()
            .topic("$modelCode/$robotId/croms/log")
            .qos(MqttQos.AT_LEAST_ONCE)
            .payload(envelope.toByteArray(Charsets.UTF_8))
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "Log publish failed", throwable)
                }
            }
    }

    /**
     * Maps each report subtype to an event string. Task events add the task, stamped with the
     * state that matches the event, and failure events add reason. Because the when is used for
     * its side effects, adding a new subtype compiles without a branch and would send only
     * missionId.
     */
    private fun CromsMissionReport.toBody() = buildJsonObject {
        put("missionId", missionId)
        when (this@toBody) {
            is CromsMissionReport.Accepted -> put("event", "ACCEPTED")
            is CromsMissionReport.TaskStarted -> {
                put("event", "TASK_STARTED")
                put("task", task.toJson("STARTED"))
            }
            is CromsMissionReport.TaskDone -> {
                put("event", "TASK_DONE")
                put("task", task.toJson("DONE"))
            }
            is CromsMissionReport.TaskFailed -> {
                put("event", "TASK_FAILED")
                put("task", task.toJson("FAILED"))
                // Reason goes beside task, not inside it.
                put("reason", reason.toJson())
            }
            is CromsMissionReport.TaskSkipped -> {
                put("event", "TASK_SKIPPED")
                put("task", task.toJson("SKIPPED"))
            }
            is CromsMissionReport.Step -> {
                put("event", "STEP")
                put("taskId", taskId)
                putJsonObject("step") {
                    put("stepId", stepId)
                    // Optional step fields are left out when null instead of being written as JSON
                    // null.
                    parentStepId?.let { put("parentStepId", it) }
                    put("state", state.name)
                    put("kind", stepKind)
                    label?.let { put("label", it) }
                    progress?.let { put("progress", it) }
                    data?.let { rows ->
                        putJsonObject("data") {
                            rows.forEach { (key, value) -> put(key, value) }
                        }
                    }
                    target?.let { value ->
                        putJsonObject("target") {
                            put("type", value.type)
                            put("id", value.id)
                        }
                    }
                }
            }
            is CromsMissionReport.Done -> put("event", "DONE")
            is CromsMissionReport.Failed -> {
                put("event", "FAILED")
                put("reason", reason.toJson())
            }
            is CromsMissionReport.Canceled -> put("event", "CANCELED")
            is CromsMissionReport.Status -> {
                put("event", "STATUS")
                put("state", status.name)
                reason?.let { put("reason", it.toJson()) }
            }
        }
    }

    private fun CromsTask.toJson(state: String) = buildJsonObject {
        put("taskId", taskId)
        put("state", state)
        // Inside this extension, seq resolves to the task's own property, not to the class's
        // envelope counter, because extension receiver members take precedence.
        put("seq", seq)
        put("action", action)
    }

    /**
     * detail is always written, so a null becomes JSON null. action is left out when null.
     */
    private fun CromsReason.toJson() = buildJsonObject {
        put("code", code)
        put("detail", detail)
        action?.let { put("action", it) }
    }

    override fun subscribeRobotTopics(robotId: String) {
        // Subscribes "croms/<modelCode>/<robotId>/cmd" and ".../manifest" independently. One
        // failing does not stop the other, and failures are only logged.
        listOf("cmd", "manifest").forEach { suffix ->
            val topic = "croms/$modelCode/$robotId/$suffix"
            client.subscribeWith()
                .topicFilter(topic)
                .qos(MqttQos.AT_LEAST_ONCE)
                .send()
                .whenComplete { _, throwable ->
                    if (throwable != null) {
                        Log.e(TAG, "Subscribe failed: $topic", throwable)
                    } else {
                        Log.d(TAG, "Subscribed: $topic")
                    }
                }
        }
    }

    override fun subscribeLogRequest(robotId: String) {
        // The parameter is non-null, so requireNotNull always passes here. onPublish, however,
        // matches against the robotId field, not this argument.
        val topic = requireNotNull(logRequestTopic(robotId))
        client.subscribeWith()
            .topicFilter(topic)
            .qos(MqttQos.AT_LEAST_ONCE)
            .send()
            .whenComplete { subAck, throwable ->
                val result = if (throwable != null) {
                    Log.e(TAG, "Subscribe failed: $topic", throwable)
                    CromsEvent.LogRequestSubscribed(
                        topic,
                        false,
                        throwable.message ?: throwable.javaClass.simpleName
                    )
                } else {
                    // Success means the SUBACK holds no error reason code. The codes joined into a
                    // string are passed on as the detail, for example a granted QoS code when it
                    // succeeds.
                    val reasonCodes = subAck.reasonCodes
                    CromsEvent.LogRequestSubscribed(
                        topic,
                        reasonCodes.none { it.isError },
                        reasonCodes.joinToString()
                    )
                }
                listener?.invoke(result)
            }
    }

    override fun publishLogResponse(robotId: String, payload: String) {
        // The payload is published as given, with no envelope, on the charamel namespace rather
        // than the croms one.
        val topic = "charamel/$robotId/log/res"
        logSent(topic, payload)
        client.publishWith()
            .topic(topic)
            .qos(MqttQos.AT_LEAST_ONCE)
            .payload(payload.toByteArray(Charsets.UTF_8))
            .send()
            .whenComplete { _, throwable ->
                if (throwable != null) {
                    Log.e(TAG, "Log response publish failed", throwable)
                }
            }
    }

    /**
     * Returns null for a null id. onPublish relies on that to skip the log-request branch before
     * requestManifest has run.
     */
    private fun logRequestTopic(robotId: String?): String? =
        robotId?.let { "charamel/$it/log/req" }
}
