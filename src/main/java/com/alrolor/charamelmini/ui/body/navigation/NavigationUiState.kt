/*
 * Models each screen state of a robot trip as a sealed set of immutable values: a departure
 * notice, the undocking phases, the phases of driving to a named point of interest, and an
 * unavailable state. The undock and navigate branches share one shape: in-progress, accepted,
 * error and waiting. Error states carry retry progress, a timeout action, a countdown and a
 * developer-mode flag. Waiting states carry an optional countdown and follow-up action.
 */
package com.alrolor.charamelmini.ui.body.navigation

import com.alrolor.charamelmini.domain.work.navigation.NavigationErrorReason
import com.alrolor.charamelmini.domain.work.navigation.UndockErrorReason

sealed interface NavigationUiState {
    /**
     * Before departure: the robot announces the destination and leaves after waitingCount.
     */
    data class NavigateNotice(
        val poiName: String,
        val waitingCount: Int,
    ) : NavigationUiState

    data class Undocking(val pauseOnTouch: Boolean = false) : NavigationUiState
    data class UndockAccepted(val pauseOnTouch: Boolean = false) : NavigationUiState
    data class UndockError(
        val errorReason: UndockErrorReason,
        val attempt: Int,
        val attemptMax: Int,
        val timeoutAction: com.alrolor.charamelmini.ui.body.navigation.Action,
        val waitingCount: Int,
        val developerMode: Boolean,
        val touchPaused: Boolean = false,
    ) : NavigationUiState
    data class UndockWaiting(
        val undockErrorReason: UndockErrorReason,
        val attempt: Int,
        val developerMode: Boolean,
        val remainingSec: Int? = null,
        val failureAction: WaitingTimeoutAction? = null,
    ) : NavigationUiState

    data class Navigating(val poiName: String, val pauseOnTouch: Boolean = false) : NavigationUiState
    data class NavigateAccepted(val poiName: String, val pauseOnTouch: Boolean = false) : NavigationUiState
    data class NavigateError(
        val poiName: String,
        val errorReason: NavigationErrorReason,
        val attempt: Int,
        val attemptMax: Int,
        val timeoutAction: com.alrolor.charamelmini.ui.body.navigation.Action,
        val waitingCount: Int,
        val developerMode: Boolean,
        val touchPaused: Boolean = false,
    ) : NavigationUiState
    data class NavigateWaiting(
        val poiName: String,
        val navigationErrorReason: NavigationErrorReason,
        val attempt: Int,
        val developerMode: Boolean,
        val remainingSec: Int? = null,
        val failureAction: WaitingTimeoutAction? = null,
    ) : NavigationUiState

    /**
     * As a data object it has exactly one instance and carries no data.
     */
    data object Unavailable : NavigationUiState

    /**
     * This nested enum, referred to as NavigationUiState.Action, is a different type from the one
     * used by the error states' timeoutAction.
     */
    enum class Action {
        Retry,
        Wait,
        Cancel
    }
}
