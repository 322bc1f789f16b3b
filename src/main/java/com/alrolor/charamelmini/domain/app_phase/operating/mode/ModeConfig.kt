/*
 * Mode settings holder; the opening wait count defaults to five.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

data class ModeConfig(
    val openingWaitCount: Int = 5,
)
