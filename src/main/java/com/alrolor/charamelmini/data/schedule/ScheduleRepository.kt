/*
 * Suspending access to the stored schedule items: one call reads the list, the other replaces it.
 */
package com.alrolor.charamelmini.data.schedule

import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem

interface ScheduleRepository {
    suspend fun getScheduleList(): List<ScheduleItem>
    suspend fun saveScheduleList(scheduleList: List<ScheduleItem>)
}
