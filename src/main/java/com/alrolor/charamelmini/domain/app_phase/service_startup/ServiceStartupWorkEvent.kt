/*
 * Event sent by ServiceStartupWork when startup ends, after the countdown or at once when offline.
 */
package com.alrolor.charamelmini.domain.app_phase.service_startup

import com.alrolor.charamelmini.core.message.Event

sealed interface ServiceStartupWorkEvent: Event {
    /** サービス起動結果 */
    data object Result: ServiceStartupWorkEvent
}
