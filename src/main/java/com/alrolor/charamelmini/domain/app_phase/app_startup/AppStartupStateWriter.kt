/*
 * Contract for setting the startup sub-state; the shown implementation ignores other phases.
 */
package com.alrolor.charamelmini.domain.app_phase.app_startup

interface AppStartupStateWriter {
    fun updateAppStartupState(state: AppStartupState)
}
