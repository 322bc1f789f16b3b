/*
 * Contract for writing a service-startup state into the shared app snapshot.
 */
package com.alrolor.charamelmini.domain.app_phase.service_startup

interface ServiceStartupStateWriter {
    fun updateServiceStartupState(state: ServiceStartupState)
    fun transitionServiceStartup(state: ServiceStartupState)
}
