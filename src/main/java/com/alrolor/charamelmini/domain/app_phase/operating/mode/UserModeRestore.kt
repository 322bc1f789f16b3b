/*
 * Restores a saved user mode id. Only "rest" is recognised, and anything else or null gives null.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.ModeData

fun userModeOf(savedModeId: String?): ModeData? = when (savedModeId) {
    "rest" -> ModeData.Rest()
    else -> null
}
