/*
 * Serializable run-task variants, each tagged in the polymorphic discriminator as "modeCmd" or
 * "lowLevel", where a mode is carried only by its name.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface RunTaskTypeDto {

    @Serializable
    @SerialName("modeCmd")
    data class ModeCmd(val modeName: String) : RunTaskTypeDto

    @Serializable
    @SerialName("lowLevel")
    data class LowLevel(val lowLevel: LowLevelCmdDto) : RunTaskTypeDto

}
