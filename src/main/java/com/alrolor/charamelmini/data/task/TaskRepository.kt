/*
 * Loads tasks for a given version and reports the outcome; getAll returns a task list.
 */
package com.alrolor.charamelmini.data.task

interface TaskRepository {
    fun load(version: String): TaskLoadResult

    fun getAll(): List<TaskData>
}
