/*
 * Serializable request wrapping a RunTaskTypeDto; type defaults to "runTask" unless decoded
 * otherwise.
 */
package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

@Serializable
data class RunTaskDto(
    val type: String = "runTask",
    val task: RunTaskTypeDto
)
