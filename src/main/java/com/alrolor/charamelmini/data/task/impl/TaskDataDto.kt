/*
 * Serializable task record; enabled defaults to true and schedule may be omitted.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
data class TaskDataDto(
    val id: String,
    val enabled: Boolean = true,
    val mode: ModeDataDto,
    val schedule: ScheduleDataDto? = null
)
