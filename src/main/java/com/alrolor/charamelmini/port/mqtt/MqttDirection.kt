/*
 * Marks whether an MQTT message was sent or received, using an arrow.
 */
package com.alrolor.charamelmini.port.mqtt

/** 송신 / 수신 구분. [mark] 로 결과 문구에 표시한다 (↑ / ↓). */
enum class MqttDirection(val mark: String) {
    Sent("↑"),
    Received("↓"),
}
