package com.alrolor.charamelmini

import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * The server side of a test on the broker the app uses (`charamel.mqtt.host|port`): it publishes
 * as CTM, CROMS or the CMS would, and keeps what the app publishes on the topics it listens to.
 */
class Broker(vararg topicFilters: String) {
    data class Received(val topic: String, val text: String)

    val received = ConcurrentLinkedQueue<Received>()

    private val client: Mqtt5AsyncClient = MqttClient.builder()
        .useMqttVersion5()
        .identifier("test-" + UUID.randomUUID().toString().take(8))
        .serverHost(System.getProperty("charamel.mqtt.host", "127.0.0.1"))
        .serverPort(System.getProperty("charamel.mqtt.port", "1883").toInt())
        .buildAsync()

    init {
        client.connect().get(10, TimeUnit.SECONDS)
        topicFilters.forEach { filter ->
            client.subscribeWith().topicFilter(filter).qos(MqttQos.AT_LEAST_ONCE)
                .callback { received += Received(it.topic.toString(), String(it.payloadAsBytes, Charsets.UTF_8)) }
                .send().get(10, TimeUnit.SECONDS)
        }
    }

    fun publish(topic: String, text: String) {
        client.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE)
            .payload(text.toByteArray(Charsets.UTF_8)).send().get(10, TimeUnit.SECONDS)
    }

    /** The texts received on topics that end with [suffix], in order. */
    fun texts(suffix: String): List<String> = received.filter { it.topic.endsWith(suffix) }.map { it.text }
}
