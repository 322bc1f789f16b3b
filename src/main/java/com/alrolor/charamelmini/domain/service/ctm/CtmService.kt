package com.alrolor.charamelmini.domain.service.ctm

import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppLogWriter
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.mqtt.AppToMonPayload
import com.alrolor.charamelmini.port.mqtt.MonToAppPayload
import com.alrolor.charamelmini.port.mqtt.MqttEvent
import com.alrolor.charamelmini.port.mqtt.MqttPayload
import com.alrolor.charamelmini.port.mqtt.MqttPort
import com.alrolor.charamelmini.port.mqtt.MqttResult
import com.alrolor.charamelmini.port.mqtt.MqttTopic
import com.alrolor.charamelmini.port.robot.RobotMap
import java.io.File
import java.util.UUID

class CtmService(
    private val mqttPort: MqttPort,  // MQTT 통신 포트
    private val ctmServiceStateWriter: CtmServiceStateWriter,
    private val appLogWriter: AppLogWriter,
    private val messageSender: MessageSender
) {
    // 로봇 SN (connect 시 전달받는 로봇 ID)
    private var robotSN: String? = null

    // 전송할 지도 정보 (파일 업로드용)
    private var robotMap: RobotMap? = null

    // 현재 상태 (내부 관리용)
    private var state: CtmServiceState = CtmServiceState.Disconnected

    init {
        // MQTT 이벤트 리스너 등록 (MQTT 이벤트 수신 시 onMqttEvent 호출)
        this.mqttPort.setOnMqttEvent(::onMqttEvent)
    }

    /**
     * MQTT 브로커에 연결
     * @param robotId 로봇 고유 ID
     * @param robotMap 전송할 지도 정보
     */
    fun connect(robotId: String, robotMap: RobotMap): MqttResult {
        // Stored first because startRegistering, requestMap and uploadMap read these and stop
        // silently when null.
        this.robotSN = robotId
        this.robotMap = robotMap
        // Set before connecting so the resulting Connected event reaches onConnectingEvent, which
        // starts registration.
        updateState(CtmServiceState.Connecting)
        return mqttPort.connect()
    }

    /**
     * MQTT 브로커 연결 해제
     */
    fun disconnect(): MqttResult {
        // State is left as is here. It changes only when a Disconnected or DisconnectError event
        // arrives.
        return mqttPort.disconnect()
    }

    /**
     * 상태 업데이트 및 외부 알림
     * 상태가 변경될 때마다 호출됨
     */
    private fun updateState(newState: CtmServiceState) {
        state = newState
        // The writer is told on every call, even when the state is unchanged.
        ctmServiceStateWriter.updateCtmServiceState(state)
    }

    /**
     * MQTT 메시지 발행 (내부용)
     * JSON 페이로드로 메시지 전송
     */
    private fun publish(
        topic: MqttTopic,
        payload: AppToMonPayload,
        userProperties: Map<String, String> = emptyMap(),
        responseTopic: MqttTopic? = null,
        correlationData: ByteArray? = null
    ): MqttResult {
        return mqttPort.publish(
            topic,
            MqttPayload.Json(payload),  // JSON 형식으로 감싸기
            userProperties,
            responseTopic,
            correlationData
        )
    }

    // ========================================
    // 상태 머신 핵심 로직
    // ========================================

    /**
     * MQTT 이벤트 수신
     * 현재 상태에 따라 적절한 핸들러로 분기
     */
    private fun onMqttEvent(event: MqttEvent) {
        // 현재 상태에 따라 이벤트 처리
        when (state) {
            // The handler is picked by the state at entry. It may move through several states in
            // one event, e.g. Connecting to Connected to Registering.
            CtmServiceState.Disconnected -> onDisconnectedEvent(event)
            CtmServiceState.Connecting -> onConnectingEvent(event)
            CtmServiceState.Connected -> onConnectedEvent(event)
            CtmServiceState.Registering -> onRegisteringEvent(event)
            CtmServiceState.Registered -> onRegisteredEvent(event)
            CtmServiceState.LoadingMap -> onLoadingMapEvent(event)
            CtmServiceState.Ready -> onReadyEvent(event)
        }

        // 메시지 수신 이벤트는 모든 상태에서 처리
        if (event is MqttEvent.MessageReceived) {
            // Runs after the state handler and in every state, so Control commands get an ACK even
            // before registration finishes.
            onMessageReceived(event)
        }

        // Every event is logged and forwarded, whatever the state or outcome.
        appLogWriter.addMqttLog(event.logLevel(), event)
        messageSender.send(CtmServiceMessage(event))
    }

    /**
     * Disconnected 상태에서 이벤트 처리
     */
    private fun onDisconnectedEvent(event: MqttEvent) {
        when (event) {
            // 연결 성공 시
            is MqttEvent.Connected -> updateState(CtmServiceState.Connected)
            else -> {}
        }
    }

    /**
     * Connecting 상태에서 이벤트 처리
     */
    private fun onConnectingEvent(event: MqttEvent) {
        when (event) {
            // 연결 성공 시 -> 자동으로 등록 시작
            is MqttEvent.Connected -> {
                updateState(CtmServiceState.Connected)
                startRegistering()
            }
            // 연결 실패 시
            is MqttEvent.ConnectError -> updateState(CtmServiceState.Disconnected)
            else -> {}
        }
    }

    /**
     * Connected 상태에서 이벤트 처리
     */
    private fun onConnectedEvent(event: MqttEvent) {
        when (event) {
            // 연결이 끊기거나 에러 발생 시 -> Disconnected
            is MqttEvent.Disconnected,
            is MqttEvent.ConnectError,
            is MqttEvent.DisconnectError -> updateState(CtmServiceState.Disconnected)
            else -> {}
        }
    }

    /**
     * 등록 프로세스 시작
     * 1. 응답 토픽 구독
     * 2. 등록 요청 전송
     */
    private fun startRegistering() {
        // Without a robot SN the state stays Connected.
        val robotId = robotSN ?: return
        updateState(CtmServiceState.Registering)

        val registerTopic = MqttTopic.Register(robotId)
        val responseTopic = MqttTopic.RegisterResponse(robotId)

        // 응답 토픽 구독
        mqttPort.subscribe(responseTopic)
        // Control 토픽 미리 구독 (작업 명령 수신용)
        mqttPort.subscribe(MqttTopic.Control(robotId))

        // MQTT 5.0: correlation data로 요청/응답 매칭
        val correlationData = UUID.randomUUID().toString().toByteArray()

        // 등록 요청 전송
        publish(
            topic = registerTopic,
            payload = AppToMonPayload.Register,
            responseTopic = responseTopic,
            correlationData = correlationData
        )
    }

    /**
     * Registering 상태에서 이벤트 처리
     */
    private fun onRegisteringEvent(event: MqttEvent) {
        when (event) {
            // 응답 메시지 수신
            is MqttEvent.MessageReceived -> {
                val topic = event.topic
                val payload = event.payload  // MonToAppPayload
                Log.d(
                    "CtmService",
                    "Register MessageReceived: topic=$topic, payload=$payload"
                )

                when (val response = event.payload) {
                    is MonToAppPayload.RegisterResponse -> {

                        Log.d(
                            "CtmService",
                            "RegisterResponse: success=${response.success}"
                        )

                        // A failed response leaves the state at Registering, and no new request is
                        // sent.
                        if (response.success) {
                            onRegistered()
                        }
                    }

                    else -> {}
                }
            }

            // 발행 에러 발생 시 -> 연결 끊김 처리
            is MqttEvent.PublishError -> updateState(CtmServiceState.Disconnected)

            // 연결 끊김 시
            is MqttEvent.Disconnected,
            is MqttEvent.DisconnectError -> updateState(CtmServiceState.Disconnected)

            else -> {}
        }
    }

    /**
     * 등록 완료 처리
     * 다음 단계로 자동 진행 (지도 로딩)
     */
    private fun onRegistered() {
        // Registered lasts only until startLoadingMap runs, so onRegisteredEvent rarely sees
        // events.
        updateState(CtmServiceState.Registered)
        startLoadingMap()
    }

    /**
     * Registered 상태에서 이벤트 처리
     */
    private fun onRegisteredEvent(event: MqttEvent) {
        when (event) {
            // 연결 끊김 시 -> Disconnected
            is MqttEvent.Disconnected,
            is MqttEvent.DisconnectError -> updateState(CtmServiceState.Disconnected)

            else -> {}
        }
    }

    /**
     * 지도 로딩 프로세스 시작
     */
    private fun startLoadingMap() {
        updateState(CtmServiceState.LoadingMap)
        requestMap()
    }

    /**
     * 지도 업로드 요청 전송
     */
    private fun requestMap() {
        // If either value is missing, the state stays LoadingMap and no request is sent.
        val robotId = robotSN ?: return
        val r = robotMap ?: return

        val requestTopic = MqttTopic.MapRequest(robotId)
        val responseTopic = MqttTopic.MapResponse(robotId)

        // 응답 토픽 구독
        mqttPort.subscribe(responseTopic)

        // Send map upload request
        val correlationData = UUID.randomUUID().toString().toByteArray()
        publish(
            topic = requestTopic,
            payload = AppToMonPayload.MapUploadRequest(r.name, r.fileSize),
            responseTopic = responseTopic,
            correlationData = correlationData
        )
    }

    /**
     * Loading Map 상태에서 이벤트 처리
     */
    private fun onLoadingMapEvent(event: MqttEvent) {
        when (event) {
            // 지도 업로드 응답 수신 시
            is MqttEvent.MessageReceived -> {
                when (val response = event.payload) {
                    is MonToAppPayload.MapUploadResponse -> onMapUploadResponse(response)
                    else -> {}
                }
            }
            // 발행 에러 발생 시
            is MqttEvent.PublishError -> updateState(CtmServiceState.Disconnected)

            // 연결 끊김 시
            is MqttEvent.Disconnected,
            is MqttEvent.DisconnectError -> updateState(CtmServiceState.Disconnected)

            else -> {}
        }
    }

    /**
     * 지도가 이미 존재/업로드 진행여부 처리
     */
    private fun onMapUploadResponse(response: MonToAppPayload.MapUploadResponse) {
        if (!response.uploadRequired) {
            // 이미 올바른 지도가 서버에 있음 → 업로드 스킵
            onMapLoaded()
        } else {
            // 서버에서 받은 uploadId로 업로드 진행
            val uploadId = response.uploadId ?: return
            uploadMap(uploadId)
        }
    }

    /**
     * 지도 파일 업로드 (이진 청크)
     */
    private fun uploadMap(uploadId: String) {
        val robotId = robotSN ?: return
        val r = robotMap ?: return
        // A missing file returns before any start signal and leaves the state at LoadingMap.
        if (!File(r.filePath).exists()) return

        val startTopic = MqttTopic.MapStart(robotId)
        // 시작 신호 전송
        publish(startTopic, AppToMonPayload.MapUploadStart(uploadId))

        val chunksTopic = MqttTopic.MapChunk(robotId)
        val file = File(r.filePath)

        // 64KB 단위로 읽기
        val chunkSize = 65536
        val buffer = ByteArray(chunkSize)
        var chunkIndex = 0

        file.inputStream().use { input ->
            while (true) {
                // read returns -1 at end of file. For example, a 150000-byte file gives chunks 0,
                // 1 and 2 of 65536, 65536 and 18928 bytes.
                val bytesRead = input.read(buffer)
                if (bytesRead <= 0) break

                // 실제 읽은 만큼만 바이트 배열로 생성
                val actualBytes = buffer.copyOf(bytesRead)

                // 청크 정보를 사용자 속성으로 전송
                val userProperties = mapOf(
                    "uploadId" to uploadId,
                    "chunkIndex" to chunkIndex.toString()
                )
                // Calls the port directly because the user properties carry uploadId and
                // chunkIndex. Publish results are not checked.
                mqttPort.publish(chunksTopic, MqttPayload.Binary(actualBytes), userProperties)
                chunkIndex++
            }
        }

        val endTopic = MqttTopic.MapEnd(robotId)
        // 종료 신호 전송
        publish(endTopic, AppToMonPayload.MapUploadEnd(uploadId))
        // Ready is set after the end signal no matter how the chunk publishes went.
        onMapLoaded()
    }

    /**
     * 지도 로딩 완료 처리
     * 다음 단계로 자동 진행 (Ready)
     */
    private fun onMapLoaded() {
        updateState(CtmServiceState.Ready)
    }

    /**
     * Ready 상태에서 이벤트 처리
     */
    private fun onReadyEvent(event: MqttEvent) {
        when (event) {
            // 연결 끊김 시 -> Disconnected
            is MqttEvent.Disconnected,
            is MqttEvent.DisconnectError -> updateState(CtmServiceState.Disconnected)

            else -> {}
        }
    }

    /**
     * 메시지 수신 처리
     * Control 토픽의 작업 실행 명령에 ACK 응답
     */
    private fun onMessageReceived(event: MqttEvent.MessageReceived) {
        when (event.topic) {
            // 작업 실행 명령 수신 시
            is MqttTopic.Control -> {
                when (event.payload) {
                    // 작업 실행 -> true 응답
                    is MonToAppPayload.RunTask -> {
                        // Any other payload on the Control topic gets a false ACK. Other topics
                        // get no reply.
                        publishControlAck(true)
                    }

                    // 알 수 없는 명령 -> false 응답
                    else -> publishControlAck(false)
                }
            }

            else -> {
                // Unknown topic - ignore
            }
        }
    }

    private fun publishControlAck(success: Boolean) {
        // No ACK is sent before connect() has set the robot SN.
        val robotId = robotSN ?: return
        val ackTopic = MqttTopic.ControlAck(robotId)
        publish(
            topic = ackTopic,
            payload = AppToMonPayload.RunTaskAck(success)
        )
    }

    /**
     * JSON 페이로드 메시지 발행
     */
    fun publish(topic: MqttTopic, payload: AppToMonPayload): MqttResult {
        // Two-argument calls in this class resolve here, not to the private overload. Kotlin
        // prefers the candidate that needs no default arguments.
        return mqttPort.publish(topic, MqttPayload.Json(payload))
    }
}
