/*
 * Writes navigation work state into the shared app snapshot through AppSnapshotWriter. Each public
 * update method builds one NavigationWorkState variant from its arguments and passes it to a
 * single private helper. That helper swaps the state inside the Operating phase's snapshot.
 * Updates made while the app is in any other phase are dropped, so a state written before
 * Operating begins is never stored.
 */
package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class NavigationWorkStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
): NavigationWorkStateWriter{
    /**
     * Each override only wraps its arguments in the matching variant and never reads the current
     * state, so any transition is accepted, including one back to an earlier stage.
     */
    override fun updateStoppedState(commonData: NavigationWorkCommonData) =
        updateNavigationWorkState(NavigationWorkState.Stopped(commonData))
    override fun updateNavigateNoticeState(commonData: NavigationWorkCommonData, waitingCount: Int)=
        updateNavigationWorkState(NavigationWorkState.NavigateNotice(commonData, waitingCount))

    override fun updateAppPausedState(commonData: NavigationWorkCommonData)=
        updateNavigationWorkState(NavigationWorkState.AppPaused(commonData))

    override fun updateUndockAcceptedState(commonData: NavigationWorkCommonData) =
        updateNavigationWorkState(NavigationWorkState.UndockAccepted(commonData))

    override fun updateUndockingState(commonData: NavigationWorkCommonData) =
        updateNavigationWorkState(NavigationWorkState.Undocking(commonData))

    /**
     * timeoutAction and waitingCount are stored exactly as given; the writer does no range or
     * consistency checks on them.
     */
    override fun updateUndockErrorState(
        commonData: NavigationWorkCommonData,
        errorReason: UndockErrorReason,
        timeoutAction: NavigationWorkState.Action,
        waitingCount: Int
    )=
        updateNavigationWorkState(NavigationWorkState.UndockError(
            commonData,
            errorReason,
            timeoutAction,
            waitingCount
        ))

    override fun updateUndockWaitingState(
        commonData: NavigationWorkCommonData,
        errorReason: UndockErrorReason,
        remainingSec: Int
    )=
        updateNavigationWorkState(NavigationWorkState.UndockWaiting(commonData, errorReason, remainingSec))

    override fun updateNavigateAcceptedState(commonData: NavigationWorkCommonData)=
        updateNavigationWorkState(NavigationWorkState.NavigateAccepted(commonData))

    override fun updateNavigatingState(commonData: NavigationWorkCommonData)=
        updateNavigationWorkState(NavigationWorkState.Navigating(commonData))

    override fun updateNavigateErrorState(
        commonData: NavigationWorkCommonData,
        errorReason: NavigationErrorReason,
        timeoutAction: NavigationWorkState.Action,
        waitingCount: Int
    )=
        updateNavigationWorkState(NavigationWorkState.NavigateError(
            commonData,
            errorReason,
            timeoutAction,
            waitingCount
        ))

    override fun updateNavigateWaitingState(
        commonData: NavigationWorkCommonData,
        errorReason: NavigationErrorReason,
        remainingSec: Int
    )=
        updateNavigationWorkState(NavigationWorkState.NavigateWaiting(commonData,  errorReason, remainingSec))


    override fun updateNavigationWorkState(state: NavigationWorkState){
        // The change is a function of the snapshot passed in, so only navigationWorkState is
        // replaced and every other field of that snapshot carries over.
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            val appPhase = appSnapshot.appPhaseState
            when(appPhase){
                is AppPhaseState.Operating -> {
                    val operationSnapshot = appPhase.operatingSnapshot

                    // Both the app snapshot and the operating snapshot are rebuilt with copy,
                    // keeping all their other fields while swapping in the new state.
                    appSnapshot.copy(
                        appPhaseState = AppPhaseState.Operating(
                            operationSnapshot.copy(
                                navigationWorkState = state,
                            )
                        )
                    )
                }
                else -> {
                    // Outside Operating there is no operating snapshot to hold the state, so the
                    // snapshot comes back unchanged and the requested state is lost.
                    appSnapshot
                }
            }
        }
    }
}
