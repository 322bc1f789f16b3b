/*
 * Wraps one MQTT event as a Message for the message sender.
 */
package com.alrolor.charamelmini.domain.service.ctm

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.mqtt.MqttEvent

class CtmServiceMessage(
    val mqttEvent: MqttEvent
) : Message
