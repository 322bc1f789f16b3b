/*
 * Abstract base for an MQTT client: subclasses implement connect, publish, subscribe and
 * disconnect, and pass incoming events to one registered listener through notify.
 */
package com.alrolor.charamelmini.port.mqtt

abstract class MqttPort {
    private var onMqttEventListener: ((MqttEvent) -> Unit)? = null

    val onMqttEvent: ((MqttEvent) -> Unit)?
        get() = onMqttEventListener

    /**
     * Replaces any earlier listener; events raised before a listener is set are dropped.
     */
    fun setOnMqttEvent(listener: (MqttEvent) -> Unit) {
        onMqttEventListener = listener
    }

    protected fun notify(event: MqttEvent) {
        onMqttEventListener?.invoke(event)
    }

    abstract fun connect(): MqttResult
    abstract fun publish(
        topic: MqttTopic,
        payload: MqttPayload,
        userProperties: Map<String, String> = emptyMap(),
        responseTopic: MqttTopic? = null,
        correlationData: ByteArray? = null
    ): MqttResult
    abstract fun subscribe(topic: MqttTopic): MqttResult
    abstract fun disconnect(): MqttResult
}
