/*
 * Keeps the schedule only in memory, seeded with two sample items, so saves last only as long as
 * this instance.
 */
package com.alrolor.charamelmini.data.schedule.impl

import com.alrolor.charamelmini.data.schedule.ScheduleRepository
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.DayOfWeek

class InMemoryScheduleRepository : ScheduleRepository {
    /**
     * Both seeded items use modeId "1", and both include Monday.
     */
    private var scheduleList: List<ScheduleItem> = listOf(
        ScheduleItem(
            first = 32400, // 9:00 (9*3600)
            last = 39600, // 11:00 (11*3600)
            modeId = "1",
            daysOfWeek = setOf(DayOfWeek.MONDAY, DayOfWeek.SATURDAY)
        ),
        ScheduleItem(
            first = 46800, // 13:00 (13*3600)
            last = 50400,  // 14:00 (14*3600)
            modeId = "1",
            daysOfWeek = setOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY)
        )
    )

    override suspend fun getScheduleList(): List<ScheduleItem> = scheduleList

    override suspend fun saveScheduleList(scheduleList: List<ScheduleItem>) {
        // The caller's list is stored as given, and getScheduleList later returns that same
        // instance.
        this.scheduleList = scheduleList
    }
}
