/*
 * Adds log records built from a generic payload, plain text or an MQTT event.
 */
package com.alrolor.charamelmini.app.data.domain

import com.alrolor.charamelmini.port.mqtt.MqttEvent

interface AppLogWriter
{
    fun addLog(level: LogLevel, data: AppLogData)
    fun addTextLog(level: LogLevel, message: String)
    fun addMqttLog(level: LogLevel, event: MqttEvent)
}
