/*
 * Contract for moving the app into the startup phase with a given sub-state.
 */
package com.alrolor.charamelmini.domain.app_phase.app_startup

interface AppStartupStateTransition {
    fun transitionAppStartupState(state: AppStartupState)
}
