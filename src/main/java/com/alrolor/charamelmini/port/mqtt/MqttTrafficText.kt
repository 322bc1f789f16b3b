/*
 * Builds a one-line log text for an MQTT message from its direction, topic and payload.
 */
package com.alrolor.charamelmini.port.mqtt

/**
 * MQTT 송·수신 결과 문구를 만든다.
 * - 본문이 비어 있으면 topic 만 보여준다.
 * - 본문이 짧으면 그대로 이어 붙인다.
 * - 본문이 너무 길면 앞부분만 남기고 원래 길이를 표시한다.
 */
fun mqttTrafficText(direction: MqttDirection, topic: String, payload: String): String {
    val body = when {
        payload.isEmpty() -> ""
        // A payload of exactly 300 characters passes whole. A 500-character payload becomes its
        // first 300 characters, then "...", then the length 500.
        payload.length <= MAX_PAYLOAD_LENGTH -> " $payload"
        else -> " ${payload.take(MAX_PAYLOAD_LENGTH)}... (길이 ${payload.length})"
    }
    return "${direction.mark} $topic$body"
}

private const val MAX_PAYLOAD_LENGTH = 300
