/*
 * Models mode records decoded with kotlinx.serialization as a sealed hierarchy. The class
 * discriminator value in each record selects the subclass, matching its SerialName.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.PatrolTypeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every subclass maps the JSON key "modeName" onto name.
 */
@Serializable
sealed interface ModeDataDto {
    val id: Int
    val name: String

    @Serializable
    @SerialName("promote")
    data class Promote(
        override val id: Int,
        @SerialName("modeName")
        override val name: String,
        val promoteType: PromoteTypeDto,
    ) : ModeDataDto

    /**
     * The guide and patrol variants read their type from a key named like the discriminator value,
     * "guide" or "patrol", not from the property name.
     */
    @Serializable
    @SerialName("guide")
    data class Guide(
        override val id: Int,
        @SerialName("modeName")
        override val name: String,
        @SerialName("guide")
        val guideType: GuideTypeDto,
        val userTimeoutSec: Int,
        val ttsText: String
    ) : ModeDataDto

    @Serializable
    @SerialName("patrol")
    data class Patrol(
        override val id: Int,
        @SerialName("modeName")
        override val name: String,
        @SerialName("patrol")
        val patrolType: PatrolTypeDto,
    ) : ModeDataDto

    /**
     * Rest carries only the shared id and name.
     */
    @Serializable
    @SerialName("rest")
    data class Rest(
        override val id: Int,
        @SerialName("modeName")
        override val name: String,
    ) : ModeDataDto
}
