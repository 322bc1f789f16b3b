/*
 * Builds topic strings and JSON bodies for outgoing edge requests, and turns incoming messages
 * into port events. Outgoing requests go to edge/v2/<model>/<robotId>/server/<name>, with the name
 * chosen by request type. Incoming traffic is matched under one wildcard topic and routed by its
 * suffix. Parsing never throws: a malformed body or an unknown topic becomes an Invalid event that
 * keeps the raw topic and payload.
 */
package com.alrolor.charamelmini.port.edge_service

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Example: with model M, robot R and a RobotStatus request, the topic is
 * edge/v2/M/R/server/edgeRobotStatus.
 */
fun edgeRequestTopic(
    model: String,
    robotId: String,
    request: EdgeRequest,
): String = "edge/v2/$model/$robotId/server/${request.topicName()}"

fun edgeHeartbeatTopic(model: String, robotId: String): String =
    "edge/v2/$model/$robotId/server/heartbeat"

/**
 * Here server comes before the model, the reverse of the publish topics, and the trailing #
 * wildcard matches both /response and /edgeStatus.
 */
fun edgeSubscribeTopic(model: String, robotId: String): String =
    "edge/v2/server/$model/$robotId/#"

private fun EdgeRequest.topicName(): String =
    when (this) {
        is EdgeRequest.ServiceStart -> "edgeServiceStart"
        is EdgeRequest.RobotStatus -> "edgeRobotStatus"
    }

fun edgeRequestPayload(request: EdgeRequest, edgeModuleId: String): String =
    buildJsonObject {
        put("correlationId", request.correlationId)
        put("requester", "ROBOT")
        put("workId", request.workId)
        put("edgeModuleId", edgeModuleId)
        // Only RobotStatus adds status, by enum name such as DETECTED_START, and adds poiId only
        // when it is not null.
        if (request is EdgeRequest.RobotStatus) {
            put("status", request.status.name)
            request.poiId?.let { put("poiId", it) }
        }
    }.toString()

fun parseEdgeMessage(topic: String, payload: String): EdgeServicePortEvent =
    try {
        // A body that is not a JSON object throws here, which yields Invalid.
        val body = Json.parseToJsonElement(payload).jsonObject
        when {
            // correlationId and status are required, so a missing key or a non-integer status
            // throws and yields Invalid.
            topic.endsWith("/response") ->
                EdgeServicePortEvent.ResponseReceived(
                    EdgeResponse(
                        correlationId = body.getValue("correlationId").jsonPrimitive.content,
                        status = body.getValue("status").jsonPrimitive.int,
                        message = body.text("message"),
                    ),
                )

            // Only edgeStatus is required, and other missing fields read as empty strings. Media
            // keeps only each entry's key, and a missing media field gives an empty list.
            topic.endsWith("/edgeStatus") ->
                EdgeServicePortEvent.StatusReceived(
                    EdgeStatusMessage(
                        body.text("edgeModuleId"),
                        body.text("workId"),
                        body.getValue("edgeStatus").jsonPrimitive.content,
                        body.text("edgeErrorStatus"),
                        body.text("requestCorrelationId"),
                        body.text("poiId"),
                        body.text("kind"),
                        body.text("eventId"),
                        body.text("eventType"),
                        body.text("capturedAt"),
                        body["media"]
                            ?.jsonArray
                            ?.map { media -> media.jsonObject.text("key") }
                            .orEmpty(),
                    ),
                )

            else -> EdgeServicePortEvent.Invalid(topic, payload)
        }
    } catch (e: Exception) {
        EdgeServicePortEvent.Invalid(topic, payload)
    }

// Missing keys read as empty; non-primitive values throw.
private fun JsonObject.text(key: String): String =
    this[key]?.jsonPrimitive?.content.orEmpty()
