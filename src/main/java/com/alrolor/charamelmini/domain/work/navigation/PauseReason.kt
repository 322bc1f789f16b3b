/*
 * Why navigation paused: by the user, or with the undock or navigation error reason attached.
 */
package com.alrolor.charamelmini.domain.work.navigation

sealed interface PauseReason {
    data object User: PauseReason
    data class UndockError(val errorReason: UndockErrorReason): PauseReason
    data class NavigationError(val errorReason: NavigationErrorReason): PauseReason
}
