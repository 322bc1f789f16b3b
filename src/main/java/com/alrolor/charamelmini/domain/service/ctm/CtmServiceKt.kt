/*
 * Picks the log level for an MQTT event: connect, disconnect, publish and subscribe errors are
 * ERROR, and every other event is INFO.
 */
@file:JvmName("CtmServiceKt")

package com.alrolor.charamelmini.domain.service.ctm

import com.alrolor.charamelmini.app.data.domain.LogLevel
import com.alrolor.charamelmini.port.mqtt.MqttEvent

internal fun MqttEvent.logLevel(): LogLevel =
    when (this) {
        is MqttEvent.ConnectError,
        is MqttEvent.DisconnectError,
        is MqttEvent.PublishError,
        is MqttEvent.SubscribeError -> LogLevel.ERROR
        else -> LogLevel.INFO
    }
