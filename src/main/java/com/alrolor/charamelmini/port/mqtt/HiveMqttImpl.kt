/*
 * Adapts a HiveMQ MQTT 5 asynchronous client to MqttPort, using one client built with the instance
 * for connect, disconnect, publish and subscribe. Each operation starts an asynchronous request
 * and returns MqttResult.Success at once. The broker's real answer arrives later through notify as
 * an MqttEvent, while an exception thrown synchronously yields MqttResult.Error instead. Incoming
 * messages on subscribed topics are turned into a typed topic and payload before they are passed
 * on, and messages that cannot be turned are dropped.
 */
package com.alrolor.charamelmini.port.mqtt

import android.util.Log
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import com.hivemq.client.mqtt.mqtt5.datatypes.Mqtt5UserProperties
import java.util.UUID

class HiveMqttImpl(
    private val host: String,
    private val port: Int,
    private val username: String,
    private val password: String
) : MqttPort() {

    /**
     * The client identifier carries a random suffix per instance, so two instances on one broker
     * do not share an id and do not drop each other's connection.
     */
    private val client: Mqtt5AsyncClient = MqttClient.builder()
        .useMqttVersion5()
        .identifier("charamel-mini-" + UUID.randomUUID().toString())
        .serverHost(host)
        .serverPort(port)
        .simpleAuth()
        .username(username)
        .password(password.toByteArray())
        .applySimpleAuth()
        .buildAsync()

    // ---------- Connect ----------
    override fun connect(): MqttResult =
        try {
            // Success here only means the request was sent; listeners learn of the connection from
            // Connected or ConnectError once the future completes.
            client.connectWith()
                .send()
                .whenComplete { _, error ->
                    if (error == null) {
                        notify(MqttEvent.Connected)
                    } else {
                        notify(MqttEvent.ConnectError(error.message ?: "MQTT connect error"))
                    }
                }
            MqttResult.Success
        } catch (e: Exception) {
            // A synchronous failure is both notified and returned, so a caller may see it twice.
            notify(MqttEvent.ConnectError(e.message ?: "MQTT connect error"))
            MqttResult.Error(e.message ?: "MQTT connect error")
        }

    // ---------- Disconnect ----------
    override fun disconnect(): MqttResult =
        try {
            // A failed disconnect future is not reported; only a synchronous exception produces an
            // Error.
            client.disconnect().whenComplete { _, error ->
                if (error == null) {
                    notify(MqttEvent.Disconnected)
                }
            }
            MqttResult.Success
        } catch (e: Exception) {
            MqttResult.Error(e.message ?: "MQTT disconnect error")
        }

    // ---------- Publish ----------
    override fun publish(
        topic: MqttTopic,
        payload: MqttPayload,
        userProperties: Map<String, String>,
        responseTopic: MqttTopic?,
        correlationData: ByteArray?
    ): MqttResult =
        try {
            // Json payloads are serialized through toJson and encoded as UTF-8, while Binary bytes
            // are sent unchanged.
            val payloadBytes = when (payload) {
                is MqttPayload.Json -> payload.payload.toJson().toByteArray()
                is MqttPayload.Binary -> payload.payload
            }
            val topicStr = topic.toTopicString()

            // The builder is reassigned because each optional setter below returns the builder to
            // continue with.
            var pubBuilder = client.publishWith()
                .topic(topicStr)
                .payload(payloadBytes)

            // User Properties
            if (userProperties.isNotEmpty()) {
                // The properties come from a Map, so a property name is never sent twice.
                val props = Mqtt5UserProperties.builder()
                userProperties.forEach { (k, v) -> props.add(k, v) }
                pubBuilder = pubBuilder.userProperties(props.build())
            }
            // Response Topic
            if (responseTopic != null) {
                pubBuilder = pubBuilder.responseTopic(responseTopic.toTopicString())
            }
            // Correlation Data
            if (correlationData != null) {
                pubBuilder = pubBuilder.correlationData(correlationData)
            }
            val payloadType = payload::class.simpleName
            // For Binary the log adds the size and two user properties, and missing keys print as
            // null, e.g. ", size=4096, uploadId=null, chunkIndex=null".
            val payloadSize = when (payload) {
                is MqttPayload.Binary -> ", size=${payload.payload.size}" +
                        ", uploadId=${userProperties["uploadId"]}, chunkIndex=${userProperties["chunkIndex"]}"

                is MqttPayload.Json -> ""
            }
            Log.d("HiveMqttImpl", "MQTT PUBLISH REQUEST: topic=$topicStr, payloadType=$payloadType$payloadSize")
            // Success is returned before the broker acknowledges; Published carries the JSON text
            // again for Json payloads and null for Binary.
            pubBuilder.send()
                .whenComplete { result, error ->
                    if (error == null) {
                        Log.d("HiveMqttImpl", "MQTT PUBLISHED: topic=$topicStr")
                        notify(
                            MqttEvent.Published(
                                topic = topic,
                                rawData = when (payload) {
                                    is MqttPayload.Json -> payload.payload.toJson()
                                    is MqttPayload.Binary -> null
                                }
                            )
                        )
                    } else {
                        Log.e("HiveMqttImpl", "MQTT PUBLISH FAILED: topic=$topicStr", error)
                        notify(
                            MqttEvent.PublishError(
                                topic,
                                error.message ?: "MQTT publish error",
                                null
                            )
                        )
                    }
                }
            MqttResult.Success
        } catch (e: Exception) {
            // Unlike connect and subscribe, a synchronous publish failure is logged and returned
            // but not notified.
            Log.e("HiveMqttImpl", "MQTT PUBLISH EXCEPTION: topic=${topic.toTopicString()}", e)
            MqttResult.Error(e.message ?: "MQTT publish error")
        }

    // ---------- Subscribe ----------
    override fun subscribe(topic: MqttTopic): MqttResult =
        try {
            // The callback is registered with the subscription and runs once for each message
            // arriving on this filter.
            client.subscribeWith()
                .topicFilter(topic.toTopicString())
                .callback { msg ->
                    Log.d("HiveMqttImpl", "MQTT RECEIVED: topic=${msg.topic}")
                    // The buffer's remaining bytes are copied out and decoded with the platform
                    // default charset; a message without payload becomes an empty string.
                    val payloadStr = msg.payload
                        .map { buf ->
                            val bytes = ByteArray(buf.remaining())
                            buf.get(bytes)
                            String(bytes)
                        }
                        .orElse("")

                    // A topic that toMqttTopic cannot map ends handling of this message without
                    // any event.
                    val mqttTopic = msg.topic.toString().toMqttTopic() ?: return@callback
                    Log.d("HiveMqttImpl", "MQTT PARSED TOPIC: $mqttTopic")
                    Log.d("HiveMqttImpl", "MQTT PAYLOAD CONVERT: topic=$mqttTopic, class=${mqttTopic::class}")
                    val monToApp = payloadStr.toMonToAppPayload(mqttTopic)
                    // Payloads that toMonToAppPayload rejects for this topic are dropped silently
                    // as well.
                    if (monToApp == null) {
                        return@callback
                    }
                    Log.d("HiveMqttImpl", "MQTT RECEIVED PAYLOAD: $payloadStr")
                    // Correlation data is copied to a byte array, or passed as null when the
                    // message has none.
                    notify(
                        MqttEvent.MessageReceived(
                            topic = mqttTopic,
                            payload = monToApp,
                            rawData = payloadStr,
                            correlationData = msg.correlationData
                                .map { buf ->
                                    val bytes = ByteArray(buf.remaining())
                                    buf.get(bytes)
                                    bytes
                                }
                                .orElse(null)
                        )
                    )
                }
                .send()
                .whenComplete { _, error ->
                    if (error == null) {
                        // Subscribed is sent only after the subscribe future completes without
                        // error.
                        notify(MqttEvent.Subscribed(topic))
                    } else {
                        notify(MqttEvent.SubscribeError(topic, error.message ?: "MQTT subscribe error"))
                    }
                }
            MqttResult.Success
        } catch (e: Exception) {
            // As in connect, a synchronous failure is both notified and returned.
            notify(MqttEvent.SubscribeError(topic, e.message ?: "MQTT subscribe error"))
            MqttResult.Error(e.message ?: "MQTT subscribe error")
        }

    companion object {
        private const val TAG = "HiveMqttImpl"
    }
}
