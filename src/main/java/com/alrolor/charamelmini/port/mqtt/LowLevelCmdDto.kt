/*
 * Models a closed set of serializable commands, each encoded with its SerialName as the
 * polymorphic tag.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface LowLevelCmdDto {
    @Serializable
    @SerialName("navigate")
    data class Navigate(val poiName: String) : LowLevelCmdDto

    @Serializable
    @SerialName("setNavigationSpeed")
    data class SetNavigationSpeed(val value: Float) : LowLevelCmdDto

    @Serializable
    @SerialName("outputTts")
    data class OutputTts(val text: String) : LowLevelCmdDto
}
