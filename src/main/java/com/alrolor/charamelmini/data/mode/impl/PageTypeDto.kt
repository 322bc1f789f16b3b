/*
 * Serializable enum of page kinds, encoded by constant name through kotlinx.serialization.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
enum class PageTypeDto {
    INFO,
    EVENT,
    FAQ,
    DOCENT,
    FACILITY,
    PHOTO
}
