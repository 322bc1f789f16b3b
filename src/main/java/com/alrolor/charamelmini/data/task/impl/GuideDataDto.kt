/*
 * Models guide payloads as a sealed kotlinx.serialization hierarchy, where the discriminator value
 * docent or facility selects the subtype.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface GuideDataDto {
    val name: String
    /**
     * Both subtypes read name from the key guideName, and an absent icon decodes as null.
     */
    val icon: ContentIconDto?

    @Serializable
    @SerialName("docent")
    data class DocentDto(
        @SerialName("guideName")
        override val name: String,
        override val icon: ContentIconDto? = null,
        val listTtsText: String,
        val docentList: List<DocentDataDto>,
    ) : GuideDataDto

    /**
     * Same shape as DocentDto, but it holds categories instead of docent entries.
     */
    @Serializable
    @SerialName("facility")
    data class FacilityDto(
        @SerialName("guideName")
        override val name: String,
        override val icon: ContentIconDto? = null,
        val listTtsText: String,
        val categoryList: List<CategoryDataDto>,
    ) : GuideDataDto
}
