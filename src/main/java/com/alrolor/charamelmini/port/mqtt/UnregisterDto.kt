/*
 * Serializable message holding only a type field, which defaults to "unregister".
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class UnregisterDto(
    val type: String = "unregister"
)
