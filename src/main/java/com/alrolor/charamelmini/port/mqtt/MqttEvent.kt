/*
 * Defines the closed set of MQTT connection, subscription, publish and incoming-message outcomes
 * as one sealed type, so a `when` over MqttEvent can be exhaustive without an else branch.
 */
package com.alrolor.charamelmini.port.mqtt

/**
 * A sealed interface representing events that can occur in an MQTT (Message Queuing Telemetry Transport) system.
 */
sealed interface MqttEvent {
    data class ConnectError(val errorMsg: String) : MqttEvent

    data object Connected : MqttEvent

    data class DisconnectError(val errorMsg: String) : MqttEvent

    data object Disconnected : MqttEvent

    data class MessageReceived(
        val topic: MqttTopic,
        val payload: MonToAppPayload,
        val rawData: String?,
        val correlationData: ByteArray?
    ) : MqttEvent {
        /**
         * Overridden so the correlation bytes print as their values, since the generated toString
         * would show only the array's type and identity hash; a null array prints as null.
         */
        override fun toString(): String {
            return "MessageReceived(topic=$topic, payload=$payload, rawData=$rawData, " +
                    "correlationData=${correlationData?.contentToString()})"
        }
    }

    data class PublishError(
        val topic: MqttTopic,
        val errorMsg: String,
        val rawData: String?
    ) : MqttEvent

    data class Published(
        val topic: MqttTopic,
        val rawData: String?
    ) : MqttEvent

    data class SubscribeError(
        val topic: MqttTopic,
        val errorMsg: String
    ) : MqttEvent

    data class Subscribed(val topic: MqttTopic) : MqttEvent
}
