/*
 * Fixed set of icon kinds, serialized by constant name.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
enum class FixedIconTypeDto {
    INFO,
    NAVIGATION,
    PROGRAM,
    FAQ,
    FACILITY,
    DOCENT,
    PHOTO,
}
