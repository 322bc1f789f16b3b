/*
 * Describes one menu entry decoded through kotlinx.serialization, with optional detail objects
 * alongside its page settings.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

/**
 * Only pageType and pageWaitSec lack defaults, so input missing either one fails to decode.
 */
@Serializable
data class MenuDto(
    val name: Map<String, String>? = null,
    val image: String? = null,
    val disabledLanguages: List<String> = emptyList(),
    val pageType: PageTypeDto,
    val pageWaitSec: Map<String, Int>,
    val info: InfoDto? = null,
    val event: EventDto? = null,
    val faq: FaqDto? = null,
    val docent: DocentDto? = null,
    val facility: FacilityDto? = null,
    val photo: PhotoDto? = null,
)
