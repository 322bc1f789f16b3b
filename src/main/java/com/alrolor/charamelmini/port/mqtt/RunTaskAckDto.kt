/*
 * Serializable acknowledgement whose success flag reports the outcome; type defaults to
 * "runTaskAck".
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class RunTaskAckDto(
    val type: String = "runTaskAck",
    val success: Boolean
)
