package com.alrolor.charamelmini.data.schedule

import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.DayOfWeek

/**
 * Times are seconds since midnight: 32400 = 9 × 3600 is 09:00, 54000 is 15:00. Both items apply
 * every day to the mode with the empty id,
 * the diagnose mode's. Saved lists live only in this instance.
 */
class InMemoryScheduleRepository: ScheduleRepository {

    // 09:00:00 ~ 11:00:00
    // 13:00:00 ~ 15:00:00
    private var scheduleList: List<ScheduleItem> = listOf(
        ScheduleItem(
            32400,
            39600,
            "",
            DayOfWeek.entries.toSet()
        ),
        ScheduleItem(
            46800,
            54000,
            "",
            DayOfWeek.entries.toSet()
        ),
    )

    override suspend fun getScheduleList(): List<ScheduleItem> = scheduleList

    override suspend fun saveScheduleList(scheduleList: List<ScheduleItem>) {
        // Replaces the whole list; nothing is merged or checked.
        this.scheduleList = scheduleList
    }
}
