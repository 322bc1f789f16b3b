/*
 * Translates between typed MQTT topics and payloads and their wire forms. Topic objects are
 * converted to and from slash-separated strings, outgoing AppToMonPayload values are turned into
 * JSON through intermediate DTOs, and incoming JSON strings become MonToAppPayload values.
 * Receiving takes two steps. A topic string is first parsed with toMqttTopic, and the resulting
 * MqttTopic then decides which DTO the body is decoded into in toMonToAppPayload. The DTO is then
 * converted by its toPayload extension, and a null from either step means the message is not
 * handled.
 */
package com.alrolor.charamelmini.port.mqtt

import android.util.Log

import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Unknown keys are skipped so extra server fields don't fail decoding; a decode failure would make
 * runCatching below return null and silently drop the message. Defaults are encoded, so each
 * outgoing payload carries its fixed type.
 */
private val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

// =======================
// MqttTopic -> String (발행용 토픽)
// =======================
fun MqttTopic.toTopicString(): String =
    when (this) {
        is MqttTopic.Register -> "robot/$robotId/register"
        is MqttTopic.RegisterResponse -> "robot/$robotId/register/response"
        is MqttTopic.Unregister -> "robot/$robotId/unregister"
        is MqttTopic.UnregisterResponse -> "robot/$robotId/unregister/response"
        is MqttTopic.MapRequest -> "robot/$robotId/map/request"
        is MqttTopic.MapResponse -> "robot/$robotId/map/response"
        is MqttTopic.MapStart -> "robot/$robotId/map/start"
        is MqttTopic.MapChunk -> "robot/$robotId/map/chunk"
        is MqttTopic.MapEnd -> "robot/$robotId/map/end"
        is MqttTopic.Control -> "robot/$robotId/control"
        is MqttTopic.ControlAck -> "robot/$robotId/control/ack"
        is MqttTopic.Monitoring -> "robot/$robotId/monitoring"
        is MqttTopic.Location -> "robot/$robotId/location"
    }

// =======================
// String -> MqttTopic (수신 토픽 파싱)
// =======================
fun String.toMqttTopic(): MqttTopic? {
    // Splitting on "/" keeps empty segments, so the segment count tells three-level topics from
    // four-level ones. For example, "robot/r1/map/chunk" gives four parts and yields
    // MapChunk("r1"), while "robot/r1/control/" also gives four parts, the last one empty, and
    // matches no branch.
    val parts = this.split("/")

    // Any value in the second segment is accepted as the robot id. Only the segment count and the
    // first, third and fourth segments are compared, and anything outside these patterns gives
    // null.
    return when {
        //  robot/{robotId}/register
        parts.size == 3 && parts[0] == "robot" && parts[2] == "register" ->
            MqttTopic.Register(robotId = parts[1])

        //  robot/{robotId}/register/response
        parts.size == 4 && parts[0] == "robot" && parts[2] == "register" && parts[3] == "response" ->
            MqttTopic.RegisterResponse(robotId = parts[1])

        //  robot/{robotId}/unregister
        parts.size == 3 && parts[0] == "robot" && parts[2] == "unregister" ->
            MqttTopic.Unregister(robotId = parts[1])

        // robot/{robotId}/unregister/response
        parts.size == 4 && parts[0] == "robot" && parts[2] == "unregister" && parts[3] == "response" ->
            MqttTopic.UnregisterResponse(robotId = parts[1])

        // robot/{robotId}/map/request
        parts.size == 4 && parts[0] == "robot" && parts[2] == "map" && parts[3] == "request" ->
            MqttTopic.MapRequest(robotId = parts[1])

        //  robot/{robotId}/map/response
        parts.size == 4 && parts[0] == "robot" && parts[2] == "map" && parts[3] == "response" ->
            MqttTopic.MapResponse(robotId = parts[1])

        //  robot/{robotId}/map/start
        parts.size == 4 && parts[0] == "robot" && parts[2] == "map" && parts[3] == "start" ->
            MqttTopic.MapStart(robotId = parts[1])

        //  robot/{robotId}/map/chunk
        parts.size == 4 && parts[0] == "robot" && parts[2] == "map" && parts[3] == "chunk" ->
            MqttTopic.MapChunk(robotId = parts[1])

        //  robot/{robotId}/map/end
        parts.size == 4 && parts[0] == "robot" && parts[2] == "map" && parts[3] == "end" ->
            MqttTopic.MapEnd(robotId = parts[1])

        //  robot/{robotId}/control
        parts.size == 3 && parts[0] == "robot" && parts[2] == "control" ->
            MqttTopic.Control(robotId = parts[1])

        //  robot/{robotId}/control/ack
        parts.size == 4 && parts[0] == "robot" && parts[2] == "control" && parts[3] == "ack" ->
            MqttTopic.ControlAck(robotId = parts[1])

        //  robot/{robotId}/monitoring
        parts.size == 3 && parts[0] == "robot" && parts[2] == "monitoring" ->
            MqttTopic.Monitoring(robotId = parts[1])

        //  robot/{robotId}/location
        parts.size == 3 && parts[0] == "robot" && parts[2] == "location" ->
            MqttTopic.Location(robotId = parts[1])

        else -> null
    }
}

// =======================
// AppToMonPayload -> DTO / JSON (발행용 payload)
// =======================
fun AppToMonPayload.Register.toDto(): RegisterDto = RegisterDto()
/**
 * Both this and the Register mapping above construct their DTO with no arguments, so whatever they
 * serialize comes from the DTOs' default values.
 */
fun AppToMonPayload.Unregister.toDto(): UnregisterDto = UnregisterDto()

/**
 * The flat robotPos fields are nested under a robotPos object in the JSON.
 */
fun AppToMonPayload.ReportRobotPose.toDto(): ReportRobotPoseDto =
    ReportRobotPoseDto(
        robotPos = RobotPoseDto(
            x = robotPos.x,
            y = robotPos.y,
            theta = robotPos.theta
        )
    )

fun AppToMonPayload.MapUploadRequest.toDto(): MapUploadRequestDto =
    MapUploadRequestDto(
        fileName = fileName,
        fileSize = fileSize
    )

fun AppToMonPayload.MapUploadStart.toDto(): MapUploadStartDto =
    MapUploadStartDto(uploadId = uploadId)

fun AppToMonPayload.MapUploadEnd.toDto(): MapUploadEndDto =
    MapUploadEndDto(uploadId = uploadId)

fun AppToMonPayload.RunTaskAck.toDto(): RunTaskAckDto =
    RunTaskAckDto(success = success)

/**
 * The chargeState field is renamed to charging in the outgoing DTO.
 */
fun AppToMonPayload.Monitoring.toDto(): MonitoringDto =
    MonitoringDto(
        batteryLevel = batteryLevel,
        charging = chargeState
    )

/**
 * Unlike ReportRobotPose, the location keeps x, y and theta flat at the top level of the JSON.
 */
fun AppToMonPayload.Location.toDto(): LocationDto =
    LocationDto(
        x = x,
        y = y,
        theta = theta
    )

/**
 * Each branch smart-casts this, so toDto resolves to that subtype's mapping and encodeToString
 * picks the serializer of the concrete DTO type. The when has no else, so it must cover every
 * subtype, and a new payload subtype will not compile until a branch is added here.
 */
fun AppToMonPayload.toJson(): String =
    when (this) {
        is AppToMonPayload.Register ->
            json.encodeToString(toDto())

        is AppToMonPayload.Unregister ->
            json.encodeToString(toDto())

        is AppToMonPayload.ReportRobotPose ->
            json.encodeToString(toDto())

        is AppToMonPayload.MapUploadRequest ->
            json.encodeToString(toDto())

        is AppToMonPayload.MapUploadStart ->
            json.encodeToString(toDto())

        is AppToMonPayload.MapUploadEnd ->
            json.encodeToString(toDto())

        is AppToMonPayload.RunTaskAck ->
            json.encodeToString(toDto())

        is AppToMonPayload.Monitoring ->
            json.encodeToString(toDto())

        is AppToMonPayload.Location ->
            json.encodeToString(toDto())
    }

fun RegisterResponseDto.toPayload() =
    MonToAppPayload.RegisterResponse(success)

fun UnregisterResponseDto.toPayload() =
    MonToAppPayload.UnregisterResponse(success)

/**
 * Returns null for any mode command other than "diagnose". Low-level commands always produce a
 * RunTask.
 */
fun RunTaskDto.toPayload(): MonToAppPayload.RunTask? {
    return when (task) {

        is RunTaskTypeDto.ModeCmd -> {
            // The mode name is compared exactly, so a name with different letter case or extra
            // spaces yields null.
            if (task.modeName == "diagnose") {
                // The diagnose command gets a fixed taskId from this code rather than a value read
                // from the message.
                MonToAppPayload.RunTask(
                    RunTaskType.ModeCmd(
                        ModeData.Diagnose(ModeCommonData(taskId = ""))
                    )
                )
            } else null
        }

        is RunTaskTypeDto.LowLevel -> {
            task.lowLevel.toPayload()
        }
    }
}

fun MapUploadResponseDto.toPayload() =
    MonToAppPayload.MapUploadResponse(uploadRequired, uploadId)

// =======================
// MQTT payload(JSON String) -> MonToAppPayload (수신용 payload)
// =======================
fun String.toMonToAppPayload(topic: MqttTopic): MonToAppPayload? {
    Log.d("MqttMapping","toMonToAppPayload: topic=$topic")
    // Only RegisterResponse, UnregisterResponse, MapResponse and Control bodies are decoded. Every
    // other topic returns null without reading the string.
    return when (topic) {
        is MqttTopic.Register ->
            null

        is MqttTopic.RegisterResponse ->
            runCatching {
                json.decodeFromString<RegisterResponseDto>(this).toPayload()
            }.getOrNull()

        is MqttTopic.Unregister ->
            null

        is MqttTopic.UnregisterResponse ->
            runCatching {
                json.decodeFromString<UnregisterResponseDto>(this).toPayload()
            }.getOrNull()

        is MqttTopic.MapRequest ->
            null

        is MqttTopic.MapResponse ->
            runCatching {
                json.decodeFromString<MapUploadResponseDto>(this).toPayload()
            }.getOrNull()

        is MqttTopic.MapStart,
        is MqttTopic.MapChunk,
        is MqttTopic.MapEnd->
            null

        is MqttTopic.Monitoring->
            null

        is MqttTopic.Control ->
            runCatching {
                // Here a decode failure is logged before it becomes null, unlike the silent
                // branches above. A successful decode can still end in null through
                // RunTaskDto.toPayload when the mode command is not "diagnose".
                json
                    .decodeFromString<RunTaskDto>(this)
            }
                .onSuccess { dto->
                    Log.d("MqttMapping","RUN TASK DTO: $dto")
                }
                .onFailure { e->
                    Log.e("MqttMapping","RUN TASK PARSE FAILED", e)
                }
                .getOrNull()
                ?.toPayload()

        is MqttTopic.ControlAck,
        is MqttTopic.Location ->
            null
    }
}

/**
 * Each low-level DTO variant maps one-to-one onto the LowLevelCmd of the same name and carries its
 * single field. The result is never null, so the LowLevel branch in RunTaskDto.toPayload always
 * yields a task.
 */
fun LowLevelCmdDto.toPayload(): MonToAppPayload.RunTask {
    return when (this) {

        is LowLevelCmdDto.Navigate ->
            MonToAppPayload.RunTask(
                RunTaskType.LowLevel(
                    LowLevelCmd.Navigate(poiName)
                )
            )

        is LowLevelCmdDto.OutputTts ->
            MonToAppPayload.RunTask(
                RunTaskType.LowLevel(
                    LowLevelCmd.OutputTts(text)
                )
            )

        is LowLevelCmdDto.SetNavigationSpeed ->
            MonToAppPayload.RunTask(
                RunTaskType.LowLevel(
                    LowLevelCmd.SetNavigationSpeed(value)
                )
            )
    }
}
