/*
 * Outcome of content loading: the loaded task list on success, or an error message on failure.
 */
package com.alrolor.charamelmini.domain.app_phase.content_loading

import com.alrolor.charamelmini.data.task.TaskData

sealed interface ContentLoadingWorkResult {
    data class Succeeded(val taskDataList: List<TaskData>) : ContentLoadingWorkResult
    data class Failed(val errorMsg: String) : ContentLoadingWorkResult
}
