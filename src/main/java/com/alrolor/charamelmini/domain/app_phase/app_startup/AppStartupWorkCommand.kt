/*
 * Command that tells AppStartupWork to begin the startup step.
 */
package com.alrolor.charamelmini.domain.app_phase.app_startup

import com.alrolor.charamelmini.core.message.Command

sealed interface AppStartupWorkCommand : Command {
    data object Start : AppStartupWorkCommand
}
