package com.alrolor.charamelmini.domain.work.navigation

/**
 * Every state carries commonData, so moving between undock and navigate states can pass the same
 * data along unchanged.
 */
sealed interface NavigationWorkState {
    val commonData: NavigationWorkCommonData

    /**
     * The last run has ended; its data stays for readers of the finished run.
     */
    data class Stopped(override val commonData: NavigationWorkCommonData): NavigationWorkState

    /**
     * Counts down before departure; NoticeCompleted departs at once.
     */
    data class NavigateNotice(override val commonData: NavigationWorkCommonData, val waitingCount: Int): NavigationWorkState

    /**
     * Held while the app is paused; the run starts again once it is running.
     */
    data class AppPaused(override val commonData: NavigationWorkCommonData): NavigationWorkState

    data class UndockAccepted(override val commonData: NavigationWorkCommonData): NavigationWorkState
    data class Undocking(override val commonData: NavigationWorkCommonData): NavigationWorkState

    data class UndockWaiting(override val commonData: NavigationWorkCommonData, val undockErrorReason: UndockErrorReason, val remainingSec: Int): NavigationWorkState

    /**
     * timeoutAction and waitingCount travel with the error reason, and are kept together in one
     * value.
     */
    data class UndockError(override val commonData: NavigationWorkCommonData, val errorReason: UndockErrorReason, val timeoutAction: Action, val waitingCount: Int): NavigationWorkState

    data class NavigateAccepted(override val commonData: NavigationWorkCommonData): NavigationWorkState

    data class Navigating(override val commonData: NavigationWorkCommonData): NavigationWorkState

    data class NavigateWaiting(override val commonData: NavigationWorkCommonData, val navigationErrorReason: NavigationErrorReason, val remainingSec: Int): NavigationWorkState

    data class NavigateError(override val commonData: NavigationWorkCommonData, val errorReason: NavigationErrorReason, val timeoutAction: Action, val waitingCount: Int): NavigationWorkState

    /**
     * Used as the timeoutAction of both UndockError and NavigateError.
     */
    enum class Action { Retry, Wait }

}
