/*
 * Serializable FAQ category: a name read from "categoryName" plus its nested FaqDataDto entries.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqCategoryDataDto(
    @SerialName("categoryName")
    val name: String,
    val faqList: List<FaqDataDto>,
)
