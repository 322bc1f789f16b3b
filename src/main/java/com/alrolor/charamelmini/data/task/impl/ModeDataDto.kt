/*
 * Describes a task mode as one of four serializable variants, each carrying its name under the key
 * modeName, with Guide and Patrol also carrying a typed detail.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ModeDataDto {
    val name: String

    @Serializable
    @SerialName("guide")
    data class Guide(
        @SerialName("modeName")
        override val name: String,

        @SerialName("guide")
        val guideType: GuideTypeDto
    ) : ModeDataDto

    @Serializable
    @SerialName("patrol")
    data class Patrol(
        @SerialName("modeName")
        override val name: String,

        @SerialName("patrol")
        val patrolType: PatrolTypeDto
    ) : ModeDataDto

    @Serializable
    @SerialName("promote")
    data class Promote(
        @SerialName("modeName")
        override val name: String
    ) : ModeDataDto

    @Serializable
    @SerialName("rest")
    data class Rest(
        @SerialName("modeName")
        override val name: String
    ) : ModeDataDto
}
