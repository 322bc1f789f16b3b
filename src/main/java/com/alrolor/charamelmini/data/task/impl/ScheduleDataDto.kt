/*
 * Serializable schedule of day strings, with start and end times kept as plain text.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleDataDto(
    val daySet: Set<String>,
    val startTime: String,
    val endTime: String
)
