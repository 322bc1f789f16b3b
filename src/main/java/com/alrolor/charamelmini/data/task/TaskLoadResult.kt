/*
 * The outcome of a load: Success, or Failure with a message and an optional cause.
 */
package com.alrolor.charamelmini.data.task

sealed interface TaskLoadResult {
    data object Success : TaskLoadResult
    data class Failure(val errorMsg: String, val cause: Throwable? = null) : TaskLoadResult
}
