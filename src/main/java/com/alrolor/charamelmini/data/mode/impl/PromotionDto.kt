/*
 * Kotlinx-serializable promotion with its screens; randomPlay defaults to false when absent from
 * input.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class PromotionDto(
    val screens: List<ScreenDto>,
    val randomPlay: Boolean = false
)
