/*
 * Holds a task's id, enabled flag (default true), mode and optional schedule (default null).
 */
package com.alrolor.charamelmini.data.task

import com.alrolor.charamelmini.data.mode.ModeData

data class TaskData(
    val id: String,
    val enabled: Boolean = true,
    val modeData: ModeData,
    val scheduleData: ScheduleData? = null,
)
