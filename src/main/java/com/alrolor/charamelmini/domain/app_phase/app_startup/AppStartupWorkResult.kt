/*
 * Outcome of the startup step; AppStartupWork reports only Succeeded.
 */
package com.alrolor.charamelmini.domain.app_phase.app_startup

sealed interface AppStartupWorkResult {
    class Succeeded : AppStartupWorkResult
}
