/*
 * Commands for ScheduleWork; Add, Modify and Delete edit the stored schedule, then check it.
 */
package com.alrolor.charamelmini.domain.work.schedule

import com.alrolor.charamelmini.core.message.Command

interface ScheduleWorkCommand: Command {
    data object Check: ScheduleWorkCommand
    data class Add(val scheduleItem: ScheduleItem): ScheduleWorkCommand
    /**
     * Replaces every stored item equal to originalScheduleItem.
     */
    data class Modify(val originalScheduleItem: ScheduleItem, val scheduleItem: ScheduleItem): ScheduleWorkCommand
    data class Delete(val scheduleItem: ScheduleItem): ScheduleWorkCommand
}
