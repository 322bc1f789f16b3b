package com.alrolor.charamelmini.domain.work.schedule

import java.time.DayOfWeek

/**
 * Pairs a first and last bound, in seconds of the day, with the id of the mode it applies on the
 * given days.
 */
data class ScheduleItem(
    val first: Int,
    val last: Int,
    val modeId: String,
    val daysOfWeek: Set<DayOfWeek>,
)
