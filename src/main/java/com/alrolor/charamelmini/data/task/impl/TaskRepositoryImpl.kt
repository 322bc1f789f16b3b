/*
 * Loads task JSON through a TaskDataSource, decodes and maps it to TaskData, and caches the result
 * for getAll, which stays empty until a load succeeds.
 */
package com.alrolor.charamelmini.data.task.impl

import com.alrolor.charamelmini.data.task.TaskData
import com.alrolor.charamelmini.data.task.TaskLoadResult
import com.alrolor.charamelmini.data.task.TaskRepository
import kotlinx.serialization.json.Json

class TaskRepositoryImpl(
	private val taskDataSource: TaskDataSource
) : TaskRepository {

	/**
	 * Extra JSON keys are skipped instead of failing the decode.
	 */
	private val json = Json {
		ignoreUnknownKeys = true
	}

	private var taskDataList: List<TaskData> = emptyList()

	override fun load(version: String): TaskLoadResult {
		return try {
			val jsonString = taskDataSource.load(version)
			val taskDataListDto = json.decodeFromString<TaskDataListDto>(jsonString)
			taskDataList = taskDataListDto.taskDataList.map { it.toData() }
			TaskLoadResult.Success
		} catch (e: Exception) {
			// Any exception becomes a Failure, including IO, JSON and mapper date errors. The
			// cached list keeps its previous contents because it is assigned only after mapping
			// succeeds.
			e.printStackTrace()

			TaskLoadResult.Failure(
				errorMsg = e.message ?: "Failed to load task data",
				cause = e
			)
		}
	}

	override fun getAll(): List<TaskData> {
		return taskDataList
	}
}
