/*
 * Serializable layout enum whose values are decoded by their exact constant names.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
enum class LayoutDto { FULL, TOP_BOTTOM, LEFT_RIGHT, OVERLAY }
