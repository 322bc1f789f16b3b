/*
 * Outcome of an MQTT operation: Success, or Error carrying a message.
 */
package com.alrolor.charamelmini.port.mqtt

sealed interface MqttResult {
    data object Success: MqttResult
    data class Error(val errorMsg: String): MqttResult
}
