/*
 * Holds the days of the week, plus start and end clock times.
 */
package com.alrolor.charamelmini.data.task

import java.time.DayOfWeek
import java.time.LocalTime

data class ScheduleData(
    val daySet: Set<DayOfWeek>,
    val startTime: LocalTime,
    val endTime: LocalTime,
)
