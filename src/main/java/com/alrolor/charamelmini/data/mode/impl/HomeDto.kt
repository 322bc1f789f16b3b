/*
 * Kotlinx-serializable holder of menus, per-key wait seconds and a tts map that stays null when
 * absent.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class HomeDto(
    val tts: Map<String, SpeechDto>? = null,
    val pageWaitSec: Map<String, Int>,
    val menus: List<MenuDto>
)
