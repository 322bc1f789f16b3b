/*
 * Models guide content as a closed set of serializable variants, so a polymorphic decoder picks
 * ProgramDto, DocentDto, InfoDto or FacilityDto from the class discriminator value, and each
 * variant exposes a name and an optional icon.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.task.impl.ContentIconDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface GuideDataDto {
    /**
     * Each variant reads this value from the JSON key guideName, not name.
     */
    val name: String
    /**
     * Defaults to null in every variant, so input without an icon still decodes, while fields
     * without defaults must be present.
     */
    val icon: ContentIconDto?

    @Serializable
    @SerialName("program")
    data class ProgramDto(
        @SerialName("guideName")
        override val name: String,
        override val icon: ContentIconDto? = null,
        val programDataList: List<ProgramDataDto>
    ) : GuideDataDto

    @Serializable
    @SerialName("docent")
    data class DocentDto(
        @SerialName("guideName")
        override val name: String,
        override val icon: ContentIconDto? = null,
        val listTtsText: String,
        val userTimeoutSec: Int,
        val docentGroupList: List<DocentGroupDto>
    ) : GuideDataDto

    /**
     * Its field order differs from its siblings, which key-based JSON decoding ignores.
     */
    @Serializable
    @SerialName("info")
    data class InfoDto(
        @SerialName("guideName")
        override val name: String,
        override val icon: ContentIconDto? = null,
        val userTimeoutSec: Int,
        val listTtsText: String,
        val infoGroupList: List<InfoGroupDto>
    ) : GuideDataDto

    @Serializable
    @SerialName("facility")
    data class FacilityDto(
        @SerialName("guideName")
        override val name: String,
        override val icon: ContentIconDto? = null,
        val listTtsText: String,
        val userTimeoutSec: Int,
        val categoryList: List<FacilityCategoryDataDto>
    ) : GuideDataDto
}
