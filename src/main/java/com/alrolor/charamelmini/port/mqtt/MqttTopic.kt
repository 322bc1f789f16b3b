/*
 * Typed MQTT topics grouped into registration, location and monitoring, the map transfer steps,
 * registration replies, and control with acknowledgement; MqttPort's publish and subscribe take
 * these values instead of strings.
 */
package com.alrolor.charamelmini.port.mqtt

/**
 * Shared MQTT topic model, each topic bound to a robot id.
 */
sealed interface MqttTopic {
    /**
     * As data classes, two topics are equal only when both kind and robotId match.
     */
    data class Register(val robotId: String) : MqttTopic
    data class Unregister(val robotId: String) : MqttTopic
    data class Location(val robotId: String) : MqttTopic
    data class Monitoring(val robotId: String) : MqttTopic

    data class MapRequest(val robotId: String) : MqttTopic
    data class MapResponse(val robotId: String) : MqttTopic
    data class MapStart(val robotId: String) : MqttTopic
    data class MapChunk(val robotId: String) : MqttTopic
    data class MapEnd(val robotId: String) : MqttTopic

    data class RegisterResponse(val robotId: String) : MqttTopic
    data class UnregisterResponse(val robotId: String) : MqttTopic

    data class Control(val robotId: String) : MqttTopic
    data class ControlAck(val robotId: String) : MqttTopic
}
