/*
 * Holds the startup phase's state: a countdown in seconds plus the latest MQTT event seen.
 */
package com.alrolor.charamelmini.domain.app_phase.service_startup

import com.alrolor.charamelmini.port.mqtt.MqttEvent

sealed interface ServiceStartupState {
    /** サービス初期化中の状態 */
    data class Initializing(
        val waitCountSec: Int,
        val mqttLog: MqttEvent? = null,
    ) : ServiceStartupState
}
