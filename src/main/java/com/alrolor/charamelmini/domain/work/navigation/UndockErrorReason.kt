/*
 * Why undocking stopped: a coded error with its text, or a pause.
 */
package com.alrolor.charamelmini.domain.work.navigation

sealed interface UndockErrorReason {
    data class Error(val errorCode: Int, val errorString: String) : UndockErrorReason
    data object Pause : UndockErrorReason
}
