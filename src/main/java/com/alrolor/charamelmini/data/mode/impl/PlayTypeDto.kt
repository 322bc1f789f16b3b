/*
 * Serializable enum with two constants, IMAGE and VIDEO, encoded by name.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
enum class PlayTypeDto {
    IMAGE,
    VIDEO
}
