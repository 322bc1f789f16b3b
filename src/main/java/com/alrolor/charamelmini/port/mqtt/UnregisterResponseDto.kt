/*
 * Serializable payload carrying one success flag for an unregister reply.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class UnregisterResponseDto(
    val success: Boolean
)
