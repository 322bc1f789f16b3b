/*
 * Write-side contract for replacing the app's current phase state.
 */
package com.alrolor.charamelmini.domain.app_phase

interface AppPhaseStateWriter {
    fun updateState(appPhaseState: AppPhaseState)
}
