/*
 * Sealed command set, so an exhaustive when must cover navigating to a named point, speech output
 * and navigation speed.
 */
package com.alrolor.charamelmini.port.mqtt

sealed interface LowLevelCmd {
    data class Navigate(val poiName: String) : LowLevelCmd
    data class OutputTts(val text: String) : LowLevelCmd
    data class SetNavigationSpeed(val value: Float) : LowLevelCmd
}
