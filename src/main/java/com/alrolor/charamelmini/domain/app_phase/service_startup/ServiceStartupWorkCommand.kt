/*
 * Command that tells ServiceStartupWork to begin the startup phase.
 */
package com.alrolor.charamelmini.domain.app_phase.service_startup

import com.alrolor.charamelmini.core.message.Command

sealed interface ServiceStartupWorkCommand: Command {
    data object Start: ServiceStartupWorkCommand
}
