/*
 * Wraps an MQTT message body as either raw bytes or a typed JSON payload.
 */
package com.alrolor.charamelmini.port.mqtt

sealed interface MqttPayload {
    data class Binary(val payload: ByteArray) : MqttPayload
    data class Json(
        val payload: AppToMonPayload
    ) : MqttPayload
}
