/*
 * Reads the current navigation work state from the app snapshot and sorts it into undocking, idle
 * or failing. The state exists only while the app phase is Operating. In any other phase the
 * lookups return null, and isNavigationIdle counts that as idle.
 */
package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

fun AppStore.navigationWorkStateOrNull(): NavigationWorkState? =
    appSnapshotSf.value.navigationWorkStateOrNull()

fun isUndocking(state: NavigationWorkState?): Boolean =
    when(state){
        is NavigationWorkState.UndockAccepted,
        is NavigationWorkState.Undocking,
        is NavigationWorkState.UndockError,
        is NavigationWorkState.UndockWaiting -> true
        else -> false
    }

fun isNavigationIdle(state: NavigationWorkState?): Boolean =
    when(state){
        null,
            is NavigationWorkState.Stopped -> true
        else -> false
    }

/**
 * NavigateError counts as failing only with an Error reason, while NavigateWaiting also counts
 * NotLocalized and excludes Pause. The inner when is an exhaustive expression, so adding a reason
 * type forces a decision here.
 */
fun isNavigationFailing(state: NavigationWorkState?): Boolean =
    when(state){
        is NavigationWorkState.NavigateError ->
            state.errorReason is NavigationErrorReason.Error
        is NavigationWorkState.NavigateWaiting ->
            when(state.navigationErrorReason){
                is NavigationErrorReason.Error,
                is NavigationErrorReason.NotLocalized -> true
                NavigationErrorReason.Pause -> false
            }
        else -> false
    }

/**
 * The action a navigate waiting countdown takes when it runs out. A robot that does not know where
 * it is cannot count as arrived, so Arrive becomes Restart for NotLocalized; every other reason
 * keeps the stored action.
 */
fun waitingFailureActionOf(
    reason: NavigationErrorReason,
    failureAction: NavigationFailureAction,
): NavigationFailureAction =
    if (reason is NavigationErrorReason.NotLocalized && failureAction == NavigationFailureAction.Arrive) {
        NavigationFailureAction.Restart
    } else {
        failureAction
    }
