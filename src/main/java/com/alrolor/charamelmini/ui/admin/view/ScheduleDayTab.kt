/*
 * Schedule day tabs, each pairing a display label with its weekday.
 */
package com.alrolor.charamelmini.ui.admin.view

import java.time.DayOfWeek
import java.time.LocalDate

enum class ScheduleDayTab(
    val title: String,
    val dayOfWeek: DayOfWeek?,
) {
    All("전체", null),
    Monday("월", DayOfWeek.MONDAY),
    Tuesday("화", DayOfWeek.TUESDAY),
    Wednesday("수", DayOfWeek.WEDNESDAY),
    Thursday("목", DayOfWeek.THURSDAY),
    Friday("금", DayOfWeek.FRIDAY),
    Saturday("토", DayOfWeek.SATURDAY),
    Sunday("일", DayOfWeek.SUNDAY);

    /**
     * All has a null weekday, so it is never today; the date comes from the system default zone.
     */
    fun isToday(): Boolean = dayOfWeek == LocalDate.now().dayOfWeek
}
