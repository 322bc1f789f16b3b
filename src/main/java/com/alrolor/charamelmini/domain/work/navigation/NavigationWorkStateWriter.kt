/*
 * Declares how navigation work progress is recorded: one update that accepts any
 * NavigationWorkState, and one update per variant that takes that variant's fields. The shown
 * implementation writes the generic update into the app snapshot, but only while the app phase is
 * Operating.
 */
package com.alrolor.charamelmini.domain.work.navigation

interface NavigationWorkStateWriter {
    fun updateNavigationWorkState(state: NavigationWorkState)
    fun updateStoppedState(commonData: NavigationWorkCommonData)
    /**
     * waitingCount is the countdown value held by NavigateNotice.
     */
    fun updateNavigateNoticeState(commonData: NavigationWorkCommonData, waitingCount: Int)
    fun updateAppPausedState(commonData: NavigationWorkCommonData)
    fun updateUndockAcceptedState(commonData: NavigationWorkCommonData)
    fun updateUndockingState(commonData: NavigationWorkCommonData)
    fun updateUndockErrorState(
        commonData: NavigationWorkCommonData,
        errorReason: UndockErrorReason,
        timeoutAction: NavigationWorkState.Action,
        waitingCount: Int,
    )
    /**
     * errorReason becomes the state's undockErrorReason field.
     */
    fun updateUndockWaitingState(commonData: NavigationWorkCommonData, errorReason: UndockErrorReason, remainingSec: Int)
    fun updateNavigateAcceptedState(commonData: NavigationWorkCommonData)
    fun updateNavigatingState(commonData: NavigationWorkCommonData)
    fun updateNavigateErrorState(
        commonData: NavigationWorkCommonData,
        errorReason: NavigationErrorReason,
        timeoutAction: NavigationWorkState.Action,
        waitingCount: Int,
    )
    /**
     * errorReason becomes the state's navigationErrorReason field.
     */
    fun updateNavigateWaitingState(commonData: NavigationWorkCommonData, errorReason: NavigationErrorReason, remainingSec: Int)
}
