/*
 * Immutable caption state holding one visibility flag, hidden by default.
 */
package com.alrolor.charamelmini.display.caption

data class CaptionDisplayState(
    val visible: Boolean = false,
)
