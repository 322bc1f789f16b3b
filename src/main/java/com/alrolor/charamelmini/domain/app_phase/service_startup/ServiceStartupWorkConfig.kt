/*
 * Startup settings; controlConnectionDisplaySec sets the initial Initializing countdown, three by
 * default.
 */
package com.alrolor.charamelmini.domain.app_phase.service_startup

data class ServiceStartupWorkConfig(
    val controlConnectionDisplaySec: Int = 3,
)
