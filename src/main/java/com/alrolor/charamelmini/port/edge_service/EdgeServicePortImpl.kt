/*
 * Wraps a HiveMQ MQTT 5 async client so the robot can exchange edge-service messages with a
 * broker. connect stores the robot id, builds the client, hooks inbound publishes and then sends
 * the connect. Every successful connection or reconnection resubscribes and reports Connected to
 * the listener. Incoming payloads are decoded as UTF-8, logged, turned into events by
 * parseEdgeMessage and handed to the listener. publish and publishHeartbeat reuse the shared
 * client and robotId, so connect must run first or the lateinit fields throw.
 */
package com.alrolor.charamelmini.port.edge_service

import android.util.Log
import com.alrolor.charamelmini.port.mqtt.MqttDirection
import com.alrolor.charamelmini.port.mqtt.mqttTrafficText
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.MqttGlobalPublishFilter
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets
import kotlin.text.Regex

/**
 * MQTT adapter for [EdgeServicePort] over the edge-facing MQTT broker.
 */
class EdgeServicePortImpl(
    private val host: String,
    private val port: Int,
    private val modelCode: String,
    private val username: String,
    private val password: String,
    private val identifierPrefix: String,
    private val trafficLog: (String) -> Unit,
) : EdgeServicePort {

    /**
     * Read each time an event fires, so a listener set after connect still gets later events;
     * while null, events are dropped.
     */
    private var listener: ((EdgeServicePortEvent) -> Unit)? = null
    /**
     * Both lateinit fields are assigned only in connect.
     */
    private lateinit var client: Mqtt5AsyncClient
    private lateinit var robotId: String

    override fun setListener(listener: (EdgeServicePortEvent) -> Unit) {
        this.listener = listener
    }

    override fun connect(robotId: String) {
        this.robotId = robotId
        Log.i(TAG, "connect $host:$port robotId=$robotId")

        // Every character outside letters, digits, underscore and hyphen becomes an underscore, so
        // "robot/01 A" gives "robot_01_A" in the client identifier.
        val safeRobotId = robotId.replace(Regex("[^A-Za-z0-9_-]"), "_")
        client = MqttClient.builder()
            .useMqttVersion5()
            .identifier("$identifierPrefix-edge-$safeRobotId")
            .serverHost(host)
            .serverPort(port)
            .simpleAuth()
            .username(username)
            .password(password.toByteArray(Charsets.UTF_8))
            .applySimpleAuth()
            .automaticReconnect()
            .initialDelay(1, TimeUnit.SECONDS)
            .maxDelay(30, TimeUnit.SECONDS)
            .applyAutomaticReconnect()
            .addConnectedListener {
                Log.d(TAG, "MQTT connected")
                // cleanStart(true) discards the broker session, so the subscription must be
                // renewed after each automatic reconnect.
                subscribe()
                listener?.invoke(EdgeServicePortEvent.Connected)
            }
            .addDisconnectedListener { context ->
                Log.w(TAG, "MQTT disconnected (${context.source}): ${context.cause.message}")
                listener?.invoke(EdgeServicePortEvent.Disconnected)
            }
            .buildAsync()

        // Registered before the connect is sent, so a subscribed message that arrives right after
        // connecting is not lost.
        client.publishes(MqttGlobalPublishFilter.SUBSCRIBED) { publish ->
            val topic = publish.topic.toString()
            // A message without a payload yields an empty string.
            val payload = publish.payload
                .map { buffer -> ByteArray(buffer.remaining()).also(buffer::get) }
                .orElse(ByteArray(0))
                .toString(Charsets.UTF_8)
            Log.d(TAG, "RECEIVED [$topic] $payload")
            trafficLog(mqttTrafficText(MqttDirection.Received, topic, payload))
            listener?.invoke(parseEdgeMessage(topic, payload))
        }

        // Connect failures are only logged here.
        client.connectWith()
            .cleanStart(true)
            .send()
            .whenComplete { _, error ->
                if (error != null) Log.e(TAG, "MQTT connect failed", error)
            }
    }

    private fun subscribe() {
        val topic = edgeSubscribeTopic(modelCode, robotId)
        client.subscribeWith()
            .topicFilter(topic)
            .qos(MqttQos.AT_LEAST_ONCE)
            .send()
            .whenComplete { _, error ->
                if (error != null) {
                    Log.e(TAG, "Subscribe failed: $topic", error)
                } else {
                    Log.d(TAG, "Subscribed: $topic")
                }
            }
    }

    override fun publish(request: EdgeRequest, edgeModuleId: String) {
        val topic = edgeRequestTopic(modelCode, robotId, request)
        val payload = edgeRequestPayload(request, edgeModuleId)
        Log.d(TAG, "PUBLISH [$topic] $payload")
        trafficLog(mqttTrafficText(MqttDirection.Sent, topic, payload))
        send(topic, payload)
    }

    override fun publishHeartbeat() {
        // Unlike publish, heartbeats are not written to the traffic log or the debug log.
        send(edgeHeartbeatTopic(modelCode, robotId), "{}")
    }

    /**
     * QoS 1 means the broker may receive the same message more than once.
     */
    private fun send(topic: String, payload: String) {
        client.publishWith()
            .topic(topic)
            .qos(MqttQos.AT_LEAST_ONCE)
            .payload(payload.toByteArray(Charsets.UTF_8))
            .send()
            .whenComplete { _, error ->
                if (error != null) Log.e(TAG, "Publish failed: $topic", error)
            }
    }

    companion object {
        private const val TAG = "EdgeServicePortImpl"
    }
}
