/*
 * Identifies a screen by its state-class path and selected indices.
 */
package com.alrolor.charamelmini.domain.work.media_clear

import kotlin.reflect.KClass

data class MediaScreenKey(
    val types: List<KClass<*>>,
    val indices: List<Int>,
)
