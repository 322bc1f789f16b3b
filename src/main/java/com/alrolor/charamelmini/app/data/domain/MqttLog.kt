package com.alrolor.charamelmini.app.data.domain

import com.alrolor.charamelmini.port.mqtt.MqttEvent

/** MQTT イベントログ */
data class MqttLog(val event: MqttEvent) : AppLogData
