/*
 * Serializable shape of one mode entry; the promotion and guide parts default to null when absent.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class ModeDto(
    val modeId: String,
    val modeType: ModeTypeDto,
    val name: String,
    val promotion: PromotionDto? = null,
    val guide: GuideDto? = null,
)
