/*
 * Events of the schedule work; ScheduleChanged holds a ModeData value.
 */
package com.alrolor.charamelmini.domain.work.schedule

import com.alrolor.charamelmini.core.message.Event
import com.alrolor.charamelmini.data.mode.ModeData

interface ScheduleWorkEvent: Event {
    data class ScheduleChanged(val modeData: ModeData): ScheduleWorkEvent
}
