/*
 * Serializable wrapper that holds the task records under a single taskDataList key.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
data class TaskDataListDto(
    val taskDataList: List<TaskDataDto>
)
