package com.alrolor.charamelmini.domain.work.schedule

import com.alrolor.charamelmini.data.mode.ModeData

/**
 * Pairs a first and last bound with the mode it applies.
 */
data class ScheduleItem(
    val first: Int,
    val last: Int,
    val modeData: ModeData,
)
